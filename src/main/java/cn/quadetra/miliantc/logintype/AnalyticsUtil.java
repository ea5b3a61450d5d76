/*
 * Sends a named event to Umeng's MobclickAgent, skipping a null context or an empty action id and
 * ignoring any exception the call throws.
 */
package cn.quadetra.miliantc.logintype;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtil {

	static int eventFlag = 1;

	/**
	 * 记录事件
	 * 
	 * @param context
	 * @param actionId
	 */
	public static void logEvent(Context context, String actionId) {
		if (!(context == null || TextUtils.isEmpty(actionId))) {
			try {
				MobclickAgent.onEvent(context, actionId);
			} catch (Exception e) {
			}
		}
	}

}
