package cn.quadetra.miliantc.beens;

public class ResetPwd extends TStructBase {
}
