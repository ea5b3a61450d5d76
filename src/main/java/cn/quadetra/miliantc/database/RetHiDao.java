/*
 * Records and looks up rethi rows, each pairing a uid with a tuid and a timestamp, in the
 * DatabaseHelper singleton's database. isRetHiExist checks whether the pair is present, and
 * insertRetHi adds a row without looking for an existing one.
 */
package cn.quadetra.miliantc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.quadetra.miliantc.data.MlRetHi;
import cn.quadetra.miliantc.log.Logger;

public class RetHiDao {
	private static final Logger log = Logger.getLogger(RetHiDao.class);

	public static boolean isRetHiExist(Context context, int uid, int tuid) {
		boolean flag = false;
		Cursor cursor = null;
		String[] selectionArgs = new String[] { String.valueOf(uid), String.valueOf(tuid) };
		try {
			log.debug("isRetHiExist  ");
			// A query error leaves flag false, so a failed lookup reads the same as a missing row.
			cursor = DatabaseHelper.getInstance(context).db.query("rethi", null, "uid =? and tuid =?", selectionArgs, null, null, null);
			if (cursor.getCount() > 0) {
				flag = true;
			} else {
				log.debug("isRetHiExist  not exist");
				flag = false;
			}
		} catch (Exception e) {
			log.debug("isRetHiExist  Exception");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return flag;
	}

	public static boolean insertRetHi(Context context, MlRetHi hi) {
		if (hi == null) {
			return false;
		} else {
			try {
				log.debug("insertRetHi  ");
				ContentValues values = new ContentValues();
				values.put("uid", hi.getUid());
				values.put("tuid", hi.getTuid());
				values.put("timestamp", hi.getTimestamp());
				DatabaseHelper.getInstance(context).db.insert("rethi", null, values);
			} catch (Exception e) {
				log.debug("insertRetHi Exception ");
			}
		}
		// Returns true for any non-null hi, even when the insert fails or throws; only a null hi
		// gives false.
		return true;

	}

}
