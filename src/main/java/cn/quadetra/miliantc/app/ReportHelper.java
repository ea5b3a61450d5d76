/*
 * Sends usage statistics to the server in two ways. One-time activate and register reports go as
 * Report1 objects through ReportTask. Pay order and pay success events go as GET query strings
 * through a shared async HTTP client. Activate and register are each guarded by a flag in
 * AppStore, which is saved only when the server's result code is 0. A failed or unanswered report
 * is therefore sent again on the next call. Every public report method swallows its exceptions.
 */
package cn.quadetra.miliantc.app;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.quadetra.miliantc.pay.Report1;
import cn.quadetra.miliantc.pay.ReportRes;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;

public class ReportHelper {

	static final Logger LOG = Logger.getLogger(ReportHelper.class);

	/**
	 * One client and response handler serve all pay reports; their responses are only logged.
	 */
	private static com.b.a.a.a_2 httpClient = new com.b.a.a.a_2();
	static com.b.a.a.f responseHandler = new ReportResponseHandler();

	/**
	 * Tags handed to ReportTask so its onPostExecute routes the result to the matching flag-saving
	 * method; the two values must stay distinct.
	 */
	public static int activateType = 0x01;
	public static int registType = 0x02;

	public static void reportActivate(Activity context) {

		try {
			boolean isReportActivate = AppStore.isReportActivate(context);
			LOG.debug("isReportActivate : " + isReportActivate);
			// The flag is saved only after the async reply, so a second call before the first
			// reply sends a second report.
			if (!isReportActivate) {

				Report1 report1 = buildReport(context, "activate", "activate");

				sendReport(context, activateType, report1);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Fills device, OS, identifier, channel, uid and app id fields; both callers pass the same
	 * string for module and oper.
	 */
	private static Report1 buildReport(Activity context, String module,
			String oper) {
		String mobile = ScreenUtil.getMobile();
		String os = ScreenUtil.getOs();

		String imei = AppStore.getImei(context);
		if (TextUtils.isEmpty(imei)) {
			// no stored IMEI: build an identifier from telephony details
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A null stored IMEI concatenates as "null" followed by these values, while an empty
			// one starts from "".
			imei = imei + telephonyManager.getCellLocation();
			imei = imei + telephonyManager.getDeviceSoftwareVersion();
			imei = imei + telephonyManager.getLine1Number();
			imei = imei + telephonyManager.getNetworkCountryIso();
			imei = imei + telephonyManager.getPhoneType();
			imei = imei + telephonyManager.getSimSerialNumber();
		}
		String imsi = ScreenUtil.getImsi(context);
		String chId = BaseApplication.channelId;
		long uid = AppStore.getLoginUid(context);
		LOG.debug("report uid:" + uid);
		Report1 report1 = new Report1();
		report1.setDeviceType(1);
		report1.setMobile(mobile);
		report1.setOs(os);
		report1.setImei(imei);
		report1.setImsi(imsi);
		report1.setChId(chId);
		report1.setModules(module);
		report1.setOper(oper);
		report1.setUid(uid);
		report1.setAppId(BaseApplication.appType);
		// Among the callers only "activate" ends this way, so screen info is attached to activate
		// reports only.
		if (module.endsWith("activate")) {
			report1.setV1(ScreenUtil.getScreenInfo(context));
		}
		return report1;
	}

	/**
	 * A null context sends nothing. The thread pool executor lets reports run in parallel instead
	 * of queuing behind other AsyncTasks.
	 */
	public static void sendReport(Context context, int reportType,
			Report1 report1) {
		if (context != null) {
			new ReportTask(reportType, context).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, report1);
		}
	}

	/**
	 * Query fields are model, oper, appId, d (from getMobile), u (uid), c (channel), i (stored
	 * IMEI), f1 (fee) and f2 (isSms). Values are appended as given, so they must not contain query
	 * delimiters.
	 */
	public static void reportPayGetOrder(Context context, String fee, int isSms) {
		try {
			StringBuffer payBuffer = new StringBuffer("http://stats.example/r?");

			payBuffer.append("model=").append("pay");
			payBuffer.append("&oper=").append("gOrder");
			payBuffer.append("&appId=").append(BaseApplication.appType);

			payBuffer.append("&d=").append(ScreenUtil.getMobile());
			payBuffer.append("&u=").append(AppStore.getLoginUid(context));
			payBuffer.append("&c=").append(BaseApplication.channelId);
			payBuffer.append("&i=").append(AppStore.getImei(context));

			payBuffer.append("&f1=").append(fee);
			payBuffer.append("&f2=").append(isSms);

			LOG.debug("reportPayGetOrder:" + payBuffer.toString());

			httpClient.a(payBuffer.toString(), responseHandler);
		} catch (Exception e) {
			LOG.debug("reportPayGetOrder Exception:" + e.toString());
		}
	}

	public static void reportRegist(Activity context) {
		try {
			boolean isReportRegister = AppStore.isReportRegist(context);
			LOG.debug("reportRegist : " + isReportRegister);
			if (!isReportRegister) {
				Report1 report1 = buildReport(context, "regist", "regist");

				sendReport(context, registType, report1);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Same query as reportPayGetOrder with oper set to paySucc.
	 */
	public static void reportPaySuccess(Context context, String fee, int isSms) {
		try {
			StringBuffer paySBuffer = new StringBuffer("http://stats.example/r?");

			paySBuffer.append("model=").append("pay");
			paySBuffer.append("&oper=").append("paySucc");
			paySBuffer.append("&appId=").append(BaseApplication.appType);

			paySBuffer.append("&d=").append(ScreenUtil.getMobile());
			paySBuffer.append("&u=").append(AppStore.getLoginUid(context));
			paySBuffer.append("&c=").append(BaseApplication.channelId);
			paySBuffer.append("&i=").append(AppStore.getImei(context));

			paySBuffer.append("&f1=").append(fee);
			paySBuffer.append("&f2=").append(isSms);

			LOG.debug("reportPaySuccess:" + paySBuffer.toString());

			httpClient.a(paySBuffer.toString(), responseHandler);
		} catch (Exception e) {
			LOG.debug("reportPaySuccess Exception:" + e.toString());
		}
	}

	/**
	 * A null result, from a network failure or a null report, or a nonzero rtn leaves the flag
	 * unset, so the next reportActivate tries again.
	 */
	static void onActivateResult(Context mContext, ReportRes result) {
		if (mContext == null || result == null) {
			LOG.debug("reportStatistics  result is null");
			return;
		}

		if (result.getRtn() == 0) {
			LOG.debug("reportStatistics success , save activate");
			AppStore.saveReportActivate(mContext, true);
		}
	}

	/**
	 * Same rule as onActivateResult, applied to the register flag.
	 */
	static void onRegistResult(Context mContext, ReportRes result) {
		if (mContext == null || result == null) {
			LOG.debug("reportStatistics  result is null");
			return;
		}

		if (result.getRtn() == 0) {
			LOG.debug("reportStatistics success , save regist");
			AppStore.saveReportRegist(mContext, true);
		}
	}

}
