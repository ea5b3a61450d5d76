/*
 * Holds the activity and gift list shared with the rest of the app and starts the tasks that fill
 * them. fetchActivity runs ActiveFetchTask, which calls fetchGiftList itself on success. Every
 * task uses THREAD_POOL_EXECUTOR, so the tasks can run in parallel instead of queuing on the
 * serial default.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.ActiveBeen;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

/**
 * 数据加载器
 */
public class DataLoader {

    static final Logger log = Logger.getLogger(DataLoader.class);

    /**
     * Written on the main thread by ActiveFetchTask; null when no valid activity is known.
     */
    public static ActiveBeen activity;
    /**
     * Replaced only by a non-empty list from GiftListTask.
     */
    public static List<ItemBeen> gifts;

    public static void fetchActivity(Context context) {
        new ActiveFetchTask(context)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void fetchGiftList(Context context, int activeid, GiftListCallback callback) {
        new GiftListTask(context, activeid, callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The received-gift result goes only to the callback and is never stored here.
     */
    public static void fetchGiftReceiveList(Context context, int activeid, GiftReceiveCallback callback) {
        new GiftReceiveTask(context, activeid, callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
