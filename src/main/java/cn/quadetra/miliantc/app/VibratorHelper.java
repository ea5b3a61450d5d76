/*
 * Vibrates with a pattern but drops any call within 800 ms of the last successful start, tracked
 * in one static timestamp shared by all callers.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.Vibrator;

import cn.quadetra.miliantc.log.Logger;

public class VibratorHelper {

	static long lastVibrateTime = 0;
	static Logger LOG = Logger.getLogger(VibratorHelper.class);

	public static void vibrate(Context context, long[] pattern, int repeat) {
		long currentTimeMillis = System.currentTimeMillis();
		if ((currentTimeMillis - lastVibrateTime) < 800) {
			LOG.debug("Vibrator cancel time too short");
			return;
		}

		if (context != null) {
			try {
				LOG.debug("Vibrator OK ");
				Vibrator vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(pattern, repeat);
				// Updated only after vibrate returns, so a failure doesn't block the next call; a
				// call at 1300 after a start at 1000 is dropped, since 300 < 800.
				lastVibrateTime = System.currentTimeMillis();
			} catch (Exception e) {
			}
		}
	}
}
