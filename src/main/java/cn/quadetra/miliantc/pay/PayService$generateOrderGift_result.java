/*
 * Result struct of generateOrderGift, whose success value is a PayResult.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TResult;

public class PayService$generateOrderGift_result extends TResult<PayResult> {
    public PayService$generateOrderGift_result() {
        super(PayResult.class, false);
    }
}
