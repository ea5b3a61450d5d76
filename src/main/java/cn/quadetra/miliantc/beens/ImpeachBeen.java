package cn.quadetra.miliantc.beens;

public class ImpeachBeen extends TStructBase {
}
