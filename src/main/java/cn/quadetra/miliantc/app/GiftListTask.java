/*
 * Requests the item list for an id from the Thrift service on a pool thread. On the main thread, a
 * non-empty result is stored in DataLoader.gifts and then passed to the optional callback. A null
 * or empty result leaves the earlier list in place and never reaches the callback.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

import org.apache.thrift.TException;

final class GiftListTask extends AsyncTask<Void, Void, List<ItemBeen>> {

    final Context context;
    /**
     * Sent to the service as a short, so values above 32767 wrap; for example, 40000 is sent as
     * -25536.
     */
    final int itemType;
    final GiftListCallback callback;

    GiftListTask(Context context, int itemType, GiftListCallback listener) {
        this.context = context;
        this.itemType = itemType;
        this.callback = listener;
    }

    /**
     * Returns null when no header can be built or the call throws; exceptions are only printed.
     */
    protected List<ItemBeen> loadGiftList(Void... args) {
        List<ItemBeen> result = null;

        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);
            if (headBeen != null) {
                DataLoader.log.debug("requestGiftList doInBackground");
                result = TClient
                        .getClient().itemList(headBeen, (short) itemType);
                return result;
            }
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void deliverGiftList(List<ItemBeen> result) {
        if (result != null && result.size() > 0) {
            DataLoader.log.debug("" + result.toString());
            // Stored before the callback runs, so the callback already sees the new list in
            // DataLoader.gifts.
            DataLoader.gifts = result;

            // The callback may be null, as in the fetch started by ActiveFetchTask.
            if (callback != null) {
                callback.onGiftList(result);
            }
        } else {
            DataLoader.log.debug("gift result null");
        }
    }

    @Override
    protected List<ItemBeen> doInBackground(Void... args) {
        return loadGiftList(args);
    }

    @Override
    protected void onPostExecute(List<ItemBeen> result) {
        deliverGiftList(result);
    }

}
