/*
 * Reads and writes chat messages in the msg table of the DatabaseHelper singleton through static
 * methods. A conversation is keyed by mid, which hasMsgWithFriend builds from two user ids with
 * MessageParser.buildMid. Listing queries leave out msgtype 3 and 4 and go through queryMsgs,
 * which keeps only the newest 30 rows in ascending time order. Database exceptions are swallowed:
 * lists come back null, checks false, counts 0, and writes simply do not happen.
 */
package cn.quadetra.miliantc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;

import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.xmpp.MessageParser;
import cn.vikinginc.library.tools.TimeTool;

import java.util.ArrayList;
import java.util.List;

public class MlMsgDao {
	private static final Logger log = Logger.getLogger(MlMsgDao.class);

	/**
	 * Maps the cursor's current row to an MlMsg, or returns null if the cursor is null or closed;
	 * the cursor must already sit on a row.
	 */
	private static MlMsg cursorToMsg(Cursor cursor) {

		MlMsg msg = null;
		if (cursor != null && !cursor.isClosed()) {
			msg = new MlMsg();
			msg.setMid(cursor.getString(cursor.getColumnIndex("mid")));
			msg.setFromid(cursor.getInt(cursor.getColumnIndex("fromid")));
			msg.setToid(cursor.getInt(cursor.getColumnIndex("toid")));
			msg.setContent(cursor.getString(cursor.getColumnIndex("content")));
			msg.setIsread(cursor.getInt(cursor.getColumnIndex("isread")));
			msg.setMsgtype(cursor.getInt(cursor.getColumnIndex("msgtype")));
			msg.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
			msg.setID(cursor.getString(cursor.getColumnIndex("_id")));
			// media columns only exist from database version 2 on
			if (cursor.getColumnIndex("mediaurl") != -1) {
				msg.setMediaUrl(cursor.getString(cursor.getColumnIndex("mediaurl")));
				msg.setMediaThumb(cursor.getString(cursor.getColumnIndex("mediathumb")));
				msg.setMediaTime(cursor.getLong(cursor.getColumnIndex("mediatime")));
				msg.setClickType(cursor.getInt(cursor.getColumnIndex("clicktype")));
				msg.setClickMsg(cursor.getString(cursor.getColumnIndex("clickmsg")));
				msg.setClickEvent(cursor.getString(cursor.getColumnIndex("clickevent")));
			}
		}
		return msg;
	}

	/**
	 * Returns the whole conversation for mid without types 3 and 4, cut by queryMsgs to the newest
	 * 30; a null context gives null.
	 */
	public static List<MlMsg> getLatestMsgs(Context context, String mid) {
		if (context == null)
			return null;
		log.debug("getLatestMsg");
		return queryMsgs(context, "mid =? and msgtype !=? and msgtype !=?", new String[] { mid, String.valueOf(3), String.valueOf(4) });
	}

	/**
	 * Uses the same filter but keeps only messages strictly older than timestamp; the 30-row cap
	 * then takes the newest 30 of those.
	 */
	public static List<MlMsg> getMoreMsgs(Context context, String mid, long timestamp) {
		if (context == null)
			return null;
		log.debug("getMoreMsg");
		return queryMsgs(context, "mid =? and timestamp <? and msgtype !=? and msgtype !=?", new String[] { mid, String.valueOf(timestamp), String.valueOf(3), String.valueOf(4) });
	}

	/**
	 * Returns null rather than an empty list when nothing matches or the query throws; rows are
	 * ordered by ascending timestamp.
	 */
	public static List<MlMsg> queryMsgs(Context context, String selection, String[] selectionArgs) {
		if (context == null)
			return null;
		Cursor cursor = null;
		List<MlMsg> msgs = null;
		try {
			cursor = DatabaseHelper.getInstance(context).db.query("msg", null, selection, selectionArgs, null, null, "timestamp");

			if (cursor.getCount() > 0) {
				msgs = new ArrayList<MlMsg>();

				// only the latest 30 messages are read
				if (cursor.getCount() > 30) {
					log.debug("总数超过30");
					// Parks the cursor just before the last 30 rows so moveToNext starts there.
					// With 45 rows it moves to 14 and reads rows 15 to 44, 30 in all. With 30 or
					// fewer rows the cursor stays before the first row and every row is read.
					cursor.moveToPosition(cursor.getCount() - 31);
				} else {
					log.debug("总数小于30");
				}

				while (cursor.moveToNext()) {
					MlMsg msg = cursorToMsg(cursor);
					if (msg != null) {
						msgs.add(msg);
						log.debug("msg :" + msg.getTimestamp());
					} else {
						log.debug("msg == null");
					}
				}
			} else {
				log.debug("no data");
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return msgs;
	}

	public static boolean hasMsgWithFriend(Context context, int uid, int tuid) {
		boolean flag = false;
		Cursor cursor = null;
		String mid = MessageParser.buildMid(uid, tuid);
		String[] selectionArgs = new String[] { mid, String.valueOf(3), String.valueOf(4) };

		try {
			// Only _id is fetched because only the row count matters; any message other than types
			// 3 and 4 makes the result true.
			cursor = DatabaseHelper.getInstance(context).db.query("msg", new String[] { "_id" }, "mid =? and msgtype !=? and msgtype !=? ", selectionArgs, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				flag = true;
				log.debug("hasMsgWithFriend :" + tuid + "  true");
			} else {
				flag = false;
				log.debug("hasMsgWithFriend :" + tuid + "  false");
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return flag;
	}

	public static boolean isOtherHi2Me(Context context, int tuid, long timestamp) {
		boolean flag = false;
		Cursor cursor = null;
		// The window runs from TimeTool.timeBeginning(timestamp) to one day later. BETWEEN
		// includes both ends, so a type-2 message from tuid stamped exactly at dayEnding also
		// counts.
		long dayBeginning = TimeTool.timeBeginning(timestamp);
		long dayEnding = dayBeginning + DateUtils.DAY_IN_MILLIS;
		String[] selectionArgs = new String[] { String.valueOf(tuid), String.valueOf(2), String.valueOf(dayBeginning), String.valueOf(dayEnding) };

		try {
			cursor = DatabaseHelper.getInstance(context).db.query("msg", new String[] { "_id" }, "fromid =? and msgtype =? and timestamp BETWEEN ? AND ?", selectionArgs, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				flag = true;
				log.debug("isOtherHi2Me :" + tuid + "  true");
			} else {
				flag = false;
				log.debug("isOtherHi2Me :" + tuid + "  false");
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return flag;
	}

	public static boolean insertMsg(Context context, MlMsg message) {
		long status = -1;
		boolean flag = false;

		if (message != null) {
			try {
				ContentValues values = new ContentValues();
				values.put("mid", message.getMid());
				values.put("fromid", message.getFromid());
				values.put("toid", message.getToid());
				values.put("content", message.getContent());
				values.put("msgtype", message.getMsgtype());
				values.put("isread", message.getIsread());
				values.put("timestamp", message.getTimestamp());
				// The media and click columns are written only when the database version is 2 or
				// higher, which matches cursorToMsg reading them only when a mediaurl column
				// exists.
				if (DatabaseHelper.getInstance(context).db.getVersion() >= 2) {
					values.put("mediathumb", message.getMediaThumb());
					values.put("mediaurl", message.getMediaUrl());
					values.put("mediatime", message.getMediaTime());
					values.put("clicktype", message.getClickType());
					values.put("clickmsg", message.getClickMsg());
					values.put("clickevent", message.getClickEvent());
				}
				status = DatabaseHelper.getInstance(context).db.insert("msg", null, values);
			} catch (Exception e) {

			}
			// SQLiteDatabase.insert returns -1 on failure, and a thrown exception leaves status at
			// -1, so both give false; a null message also gives false.
			if (status > -1) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Counts rows of conversation queryStr whose isread is 1. markRead sets the column to 0, so in
	 * this table 1 marks a message as unread.
	 */
	public static int countUnread(Context context, String queryStr) {
		Cursor cursor = null;
		int number = 0;
		try {
			if (context != null) {
				cursor = DatabaseHelper.getInstance(context).db.query("msg", null, "mid =? and isread =?", new String[] { queryStr, String.valueOf(1) }, null, null, "timestamp");
				if (cursor != null) {
					number = cursor.getCount();
				}
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return number;
	}

	public static void markRead(Context context, String title) {
		try {
			if (context != null) {
				DatabaseHelper helper = DatabaseHelper.getInstance(context);
				String[] whereArg = new String[] { title };

				ContentValues values = new ContentValues();
				values.put("isread", 0);
				// Marks every message in the conversation as read, whoever sent it.
				helper.db.update("msg", values, "mid =?  ", whereArg);
			}
		} catch (Exception e) {

		}
	}

}
