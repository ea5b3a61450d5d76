/*
 * Result struct of getVipInfo; its success value is a PayResult.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TResult;

public class PayService$getVipInfo_result extends TResult<PayResult> {
    public PayService$getVipInfo_result() {
        super(PayResult.class, false);
    }
}
