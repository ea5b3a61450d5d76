/*
 * Result struct of rrp1; its success value is a ReportRes.
 */
package cn.quadetra.miliantc.pay;

import cn.quadetra.miliantc.beens.TResult;

public class ReportService$rrp1_result extends TResult<ReportRes> {
    public ReportService$rrp1_result() {
        super(ReportRes.class, false);
    }
}
