/*
 * Keeps one SQLiteOpenHelper per process in a static field and opens the writable database as soon
 * as it is built, exposing it as db. getInstance builds it on first use from the application
 * context, which outlives any Activity passed in. close closes the database and drops the
 * instance.
 */
package cn.quadetra.miliantc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the app's one SQLite database (tables msg, rethi and friend). Version 2
 * added the media columns of msg.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;
    public SQLiteDatabase db;

    private DatabaseHelper(Context context) {
        super(context, "milian.db", null, 2);
        // Opening here runs onCreate on a new install, or onUpgrade from version 1, before the
        // constructor returns.
        db = getWritableDatabase();
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid TEXT, fromid INTEGER, toid INTEGER,"
                + " content TEXT, msgtype INTEGER, isread INTEGER, timestamp INTEGER, mediaurl TEXT, mediathumb TEXT,"
                + " mediatime INTEGER, clicktype INTEGER, clickmsg TEXT, clickevent TEXT)");
        db.execSQL("CREATE TABLE rethi (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, tuid INTEGER, timestamp INTEGER)");
        db.execSQL("CREATE TABLE friend (_id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, nick TEXT, avator TEXT,"
                + " sex INTEGER, adurl TEXT, histatus INTEGER, hashi INTEGER, hasmsg INTEGER, msgcontent TEXT,"
                + " msgtype INTEGER, msgisread INTEGER, msgtime INTEGER, msgunreadcount INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database lacks the six columns that onCreate already adds for new installs,
        // so each is appended to msg. Existing rows get NULL in them.
        if (oldVersion < 2) {
            for (String column : new String[] { "mediaurl TEXT", "mediathumb TEXT", "mediatime INTEGER",
                    "clicktype INTEGER", "clickmsg TEXT", "clickevent TEXT" }) {
                db.execSQL("ALTER TABLE msg ADD COLUMN " + column);
            }
        }
    }

    /**
     * Empties all three tables, on logout.
     */
    public void clear() {
        // Rows go but the tables stay. With AUTOINCREMENT, the next _id values continue above the
        // largest ones used before.
        db.delete("msg", null, null);
        db.delete("rethi", null, null);
        db.delete("friend", null, null);
    }

    /**
     * Closes the database; the next getInstance opens it again.
     */
    @Override
    public synchronized void close() {
        super.close();
        // Callers that kept this helper or its db field must fetch a new one through getInstance.
        instance = null;
    }
}
