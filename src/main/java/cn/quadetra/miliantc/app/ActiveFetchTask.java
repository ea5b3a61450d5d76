/*
 * Fetches the current activity from the Thrift service on a background thread and publishes it
 * into DataLoader.activity on the main thread. doInBackground delegates to loadActivity, which
 * returns the service result or null. onPostExecute hands that result to deliverActivity, which
 * validates it and either stores it or clears the shared field. Only an accepted activity starts a
 * gift list fetch for its id, so DataLoader.gifts is filled from this path only after an activity
 * passes the checks.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.ActiveBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

final class ActiveFetchTask extends AsyncTask<Void, Void, ActiveBeen> {

    /**
     * Used both to build the request header and to start the follow-up gift fetch.
     */
    final Context context;

    ActiveFetchTask(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no header can be built for the current user or when the call throws;
     * Thrift and other exceptions are only printed, so failure reaches deliverActivity as a null
     * result.
     */
    protected ActiveBeen loadActivity(Void... args) {
        ActiveBeen result = null;

        try {
            // A null header skips the service call entirely.
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(context);
            if (headBeen != null) {
                DataLoader.log.debug("requestActivity doInBackground");
                result = TClient
                        .getClient().active(headBeen);
                return result;
            }
        } catch (TException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every branch writes DataLoader.activity, so a failed or rejected fetch clears any activity
     * kept from an earlier fetch.
     */
    protected void deliverActivity(ActiveBeen result) {
        if (result != null) {
            DataLoader.log.debug("" + result.toString());
            // A missing ack or any code other than 200 counts as no activity; for example, code
            // 404 sets the field to null.
            if (result.getAck() == null || result.getAck().getCode() != 200) {
                DataLoader.log.debug("NO ACTIVITY");
                DataLoader.activity = null;
            } else {
                // Accepts only a positive id with both icon and banner URLs present; an id of 0 or
                // a null banner URL is handled like no activity.
                if (result.getId() > 0 && result.getIconUrl() != null && result.getBannerUrl() != null) {
                    // Stored before the gift fetch starts; that fetch passes no callback, so its
                    // result lands only in DataLoader.gifts.
                    DataLoader.activity = result;
                    //构建礼包项目列表
                    DataLoader.fetchGiftList(context, result.getId(), null);
                } else {
                    DataLoader.activity = null;
                }
            }
        } else {
            DataLoader.log.debug("ACTIVITY result null");
            DataLoader.activity = null;
        }
    }

    /**
     * Runs on a pool thread and does the network work.
     */
    @Override
    protected ActiveBeen doInBackground(Void... args) {
        return loadActivity(args);
    }

    /**
     * Runs on the main thread after doInBackground.
     */
    @Override
    protected void onPostExecute(ActiveBeen result) {
        deliverActivity(result);
    }
}
