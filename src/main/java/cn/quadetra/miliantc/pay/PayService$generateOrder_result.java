/*
 * Result struct of generateOrder; its success value is a PayResult.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TResult;

public class PayService$generateOrder_result extends TResult<PayResult> {
    public PayService$generateOrder_result() {
        super(PayResult.class, false);
    }
}
