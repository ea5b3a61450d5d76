/*
 * Fetches received-gift records for an id from the Thrift service on a pool thread and hands them
 * to the callback on the main thread. Unlike GiftListTask, it keeps no shared state. It passes
 * every result to the callback, including null after a failure.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.Activeitem;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.util.List;

import org.apache.thrift.TException;

final class GiftReceiveTask extends AsyncTask<Void, Void, List<Activeitem>> {

    final Context context;
    /**
     * Passed to the service as an int without narrowing.
     */
    final int type;
    final GiftReceiveCallback callback;

    GiftReceiveTask(Context context, int type, GiftReceiveCallback listener) {
        this.context = context;
        this.type = type;
        this.callback = listener;
    }

    /**
     * Returns null when no header can be built or the call throws; exceptions are only printed.
     */
    protected List<Activeitem> loadGiftReceiveList(Void... args) {
        List<Activeitem> result = null;

        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);
            if (headBeen != null) {
                DataLoader.log.debug("requestGiftReceiveList doInBackground");
                result = TClient
                        .getClient().activeitems(headBeen, type);
                return result;
            }
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void deliverGiftReceiveList(List<Activeitem> result) {
        // Runs before the empty check, so the callback must handle null and empty lists.
        if (callback != null) {
            callback.onGiftReceiveList(result);
        }

        if (result != null && result.size() > 0) {
            DataLoader.log.debug("" + result.toString());
        } else {
            DataLoader.log.debug("gift result null");
        }
    }

    @Override
    protected List<Activeitem> doInBackground(Void... args) {
        return loadGiftReceiveList(args);
    }

    @Override
    protected void onPostExecute(List<Activeitem> result) {
        deliverGiftReceiveList(result);
    }

}
