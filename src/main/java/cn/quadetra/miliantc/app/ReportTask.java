/*
 * Sends one Report1 to the report service on a background thread, then passes the ReportRes to
 * ReportHelper on the main thread. The handler, activate or register, is chosen by the type given
 * at construction. A null report or any exception yields a null result, which the handlers treat
 * as not reported.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.pay.Report1;
import cn.quadetra.miliantc.pay.ReportRes;

import org.apache.thrift.TException;

final class ReportTask extends AsyncTask<Report1, Void, ReportRes> {
	final int type;
	final Context context;

	ReportTask(int type, Context context) {
		this.type = type;
		this.context = context;
	}

	@Override
	protected ReportRes doInBackground(Report1... params) {
		ReportHelper.LOG.debug("report doInBackground");
		ReportRes result = null;
		if (params[0] == null) {
			return result;
		}
		try {
			result = TClient.getReportClient().rrp1(params[0]);
		} catch (TException e) {
			result = null;
			e.printStackTrace();
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ReportRes result) {
		// Any type other than these two drops the result.
		if (type == ReportHelper.activateType) {
			ReportHelper.onActivateResult(context, result);
		} else if (type == ReportHelper.registType) {
			ReportHelper.onRegistResult(context, result);
		}
	}
}
