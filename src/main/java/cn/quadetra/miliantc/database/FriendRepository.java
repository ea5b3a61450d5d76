package cn.quadetra.miliantc.database;

import android.content.Context;
import android.database.Cursor;

import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class FriendRepository {
	private static final Logger log = Logger.getLogger(FriendRepository.class);

	/** The rows of people who greeted the user (the Hi tab), the latest message first. */
	public static List<MlFriend> getFriends(Context context) {
		return query(context, "hashi = 1");
	}

	/** Every row of the friend table (the friends tab), the latest message first. */
	public static List<MlFriend> getConversations(Context context) {
		return query(context, null);
	}

	/**
	 * Like MlMsgDao.queryMsgs, returns null rather than an empty list when there is no row or the
	 * query fails.
	 */
	private static List<MlFriend> query(Context context, String selection) {
		List<MlFriend> friends = new ArrayList<MlFriend>();
		Cursor cursor = null;
		try {
			cursor = DatabaseHelper.getInstance(context).db.query("friend", null, selection, null, null, null, "msgtime DESC");
			while (cursor.moveToNext()) {
				MlFriend f = new MlFriend();
				f.setID(cursor.getInt(cursor.getColumnIndex("_id")));
				f.setUid(cursor.getInt(cursor.getColumnIndex("uid")));
				f.setNick(cursor.getString(cursor.getColumnIndex("nick")));
				f.setAvator(cursor.getString(cursor.getColumnIndex("avator")));
				f.setSex(cursor.getInt(cursor.getColumnIndex("sex")));
				f.setAdUrl(cursor.getString(cursor.getColumnIndex("adurl")));
				f.setHiStatus(cursor.getInt(cursor.getColumnIndex("histatus")));
				f.setHasHi(cursor.getInt(cursor.getColumnIndex("hashi")));
				f.setHasMsg(cursor.getInt(cursor.getColumnIndex("hasmsg")));
				f.setMsgcontent(cursor.getString(cursor.getColumnIndex("msgcontent")));
				f.setMsgtype(cursor.getInt(cursor.getColumnIndex("msgtype")));
				f.setMsgisread(cursor.getInt(cursor.getColumnIndex("msgisread")));
				f.setMsgtime(cursor.getLong(cursor.getColumnIndex("msgtime")));
				f.setMsgUnreadCount(cursor.getInt(cursor.getColumnIndex("msgunreadcount")));
				friends.add(f);
			}
		} catch (Exception e) {
			log.debug("getFriends error: " + e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return friends.isEmpty() ? null : friends;
	}
}
