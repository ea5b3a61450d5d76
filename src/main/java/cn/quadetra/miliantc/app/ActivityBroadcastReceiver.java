/*
 * Receives app broadcasts and turns each one into a call on the ActivitySupport given at
 * construction, choosing the call by the integer TYPE extra. The other extras (FID, UNREAD_COUNT,
 * MLMSG, STATUS, PAY_VIP, POSITION) carry the arguments, each read with a zero, false or null
 * fallback when the intent has no extras. A TYPE that is missing or outside 1 to 8 does nothing.
 */
package cn.quadetra.miliantc.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.quadetra.miliantc.data.MlMsg;

import com.google.gson.Gson;

class ActivityBroadcastReceiver extends BroadcastReceiver {

	final ActivitySupport support;
	ActivityBroadcastReceiver(ActivitySupport support) {
		this.support = support;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		support.logger.info("BroadcastReceiver onReceive ");
		
		int type = (intent.getExtras() == null) ? 0 : intent.getIntExtra("TYPE", 0);
		if (type == 1) {
			
			int fid = (intent.getExtras() == null) ? 0 : intent.getIntExtra("FID", 0);
			
			int allUnreadCount = (intent.getExtras() == null) ? 0 :  intent.getIntExtra("UNREAD_COUNT", 0);
			String mlMsgJson = (intent.getExtras() == null ? null : intent.getStringExtra("MLMSG"));
			if (mlMsgJson != null) {
				support.logger.info("MSG_BROADCAST_NEW:" + mlMsgJson);
				Gson gson = new Gson();
				MlMsg  msg = null;
				// A malformed MLMSG string throws here and is swallowed, so msg stays null and the
				// message list is not refreshed.
				try {
					msg = gson.fromJson(mlMsgJson, MlMsg.class);
				} catch (Exception e) {
				}
				if (msg != null) {
					support.refreshMsgList(msg, fid, allUnreadCount);
				}
			}
		} else if (type == 3) {
			
			int fid = (intent.getExtras() != null ? intent.getIntExtra("FID", 0) : 0);
			support.clearUnreadCount(fid);
			
		} else if (type == 4) {
			// For example TYPE 4 with FID 12 and STATUS 1 calls updateHiStatus(12, 1).
			int fid = (intent.getExtras() == null) ? 0 : intent.getIntExtra("FID", 0);
			int status = (intent.getExtras() != null ? intent.getIntExtra("STATUS", 0) : 0);
			support.updateHiStatus(fid, status);
		} else if (type == 2) {
			
			boolean mPayVip = (intent.getExtras() != null ? intent.getBooleanExtra("PAY_VIP", false) : false);
			support.logger.info("PAY_SUCCESS: refresh ui");
			support.onPaySuccess(mPayVip);
		} else if (type == 5) {
			int fid= (intent.getExtras() != null ? intent.getIntExtra("FID",0):0);
			support.onFriendDeleted(fid);
		} else if (type == 6) {
			support.onMineInfoUpdated();
		} else if (type == 7) {
			int position = (intent.getExtras() != null ? intent.getIntExtra("POSITION", 0):0);
			support.selectTab(position);
		} else if (type == 8) {
			support.onIdCardStatusUpdated();
		}
	}

}
