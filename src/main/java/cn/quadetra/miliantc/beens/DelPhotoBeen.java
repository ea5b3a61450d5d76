package cn.quadetra.miliantc.beens;

public class DelPhotoBeen extends TStructBase {
}
