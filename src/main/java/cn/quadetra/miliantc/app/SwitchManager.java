/*
 * Holds feature switch flags fetched from the server and starts the requests that set them. Each
 * request method runs a SwitchTask with its type number and a callback. When the ack arrives, the
 * callback writes one of the static flags on the main thread. Every flag stays false until its
 * callback has run.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.log.Logger;

public class SwitchManager {
	static final Logger LOG = Logger.getLogger(SwitchManager.class);

	public static boolean qqSwitchOn = false;
	public static boolean mmSwitchOff = false;
	public static boolean goodIdOneOff = false;
	public static boolean callFeeOn = false;
	public static boolean qiuBoOn = false;

	public static void requestSwitch(Context context) {
		// Type 1 is the QQ switch; SwitchTask builds its header for uid 0, so it works without a
		// logged-in user.
		requestSwitch(context, 1, new QqSwitchCallback());
	}

	public static void requestSwitch(Context context, int type,
			SwitchCallback callback) {
		new SwitchTask(type, context, callback).executeOnExecutor(
				AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	public static void requestMmSwitch(Context context) {
		requestSwitch(context, 6, new MmSwitchCallback());
	}

	public static void requestGoodIdSwitch(Context context) {
		requestSwitch(context, 8, new GoodIdSwitchCallback());
	}

	public static void requestCallFeeSwitch(Context context) {
		requestSwitch(context, 11, new CallFeeSwitchCallback());
	}

	public static void requestQiuBoSwitch(Context context) {
		requestSwitch(context, 14, new QiuBoSwitchCallback());
	}
}
