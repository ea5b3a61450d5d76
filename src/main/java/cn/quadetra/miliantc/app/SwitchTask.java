/*
 * Asks the server for one switch by type on a background thread and passes the ack to the callback
 * on the main thread. Type 1 uses a header built for uid 0; all other types use the current user's
 * header. A null header skips the call, and both a null header and any exception yield a null ack.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

final class SwitchTask extends AsyncTask<Void, Void, AckBeen> {
	final int type;
	final Context context;
	final SwitchCallback callback;

	SwitchTask(int type, Context context, SwitchCallback callback) {
		this.type = type;
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected AckBeen doInBackground(Void... params) {
		SwitchManager.LOG.debug("requestSwitch doInBackground");
		AckBeen result = null;
		try {
			HeadBeen headBeen = null;
			if (type == 1) {
				headBeen = HeadBuilder.buildHeadForUid(context, 0);
			} else {
				headBeen = HeadBuilder.buildCurrentUserHead(context);
			}

			if (headBeen != null) {
				result = TClient.getClient().mldoor(headBeen, (short) type);
			}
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
	protected void onPostExecute(AckBeen result) {
		if (callback != null) {
			// Callbacks must therefore accept null, which each shown implementation treats as the
			// off or false case.
			callback.onAck(result);
		}
	}
}
