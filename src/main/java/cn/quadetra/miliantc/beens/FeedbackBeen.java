package cn.quadetra.miliantc.beens;

public class FeedbackBeen extends TStructBase {
}
