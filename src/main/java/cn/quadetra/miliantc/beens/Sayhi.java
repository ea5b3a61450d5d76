package cn.quadetra.miliantc.beens;

public class Sayhi extends TStructBase {
}
