/*
 * Asks the server in the background for the account info linked to an IMEI and passes the reply to
 * AccountHelper.handleImeiResult on the main thread. doInBackground casts its params to String[]
 * for fetchOpenIdInfo, and onPostExecute casts the result back to Openidinfo.
 */
package cn.quadetra.miliantc.app;

import android.content.Context;
import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Openidinfo;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import org.apache.thrift.TException;

final class ImeiCheckTask extends AsyncTask<Object, Integer, Object> {

    final Context context;

    ImeiCheckTask(Context context) {
        this.context = context;
    }

    protected Openidinfo fetchOpenIdInfo(String... params) {
        String imei = params[0];

        AccountHelper.log.debug("checkIMEI doInBackground imei: " + imei);


        Openidinfo data = null;
        // The header uses uid 0 and platform value 4. Platform 4 is the same value ImeiLoginTask
        // and MlLoginTask save after a successful login.
        HeadBeen head = HeadBuilder.buildHeadForUidAndPlatform(context,0, 4);
        try {
            AccountHelper.log.debug("checkIMEI doInBackground checking ..... ");
            // Any exception leaves data null, which handleImeiResult treats as no answer and saves
            // nothing.
            data = TClient.getClient().openidinfo(head, imei);
        } catch (TException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    protected void handleResult(Openidinfo result) {
        AccountHelper.log.debug("checkIMEI onPostExecute  " );
        AccountHelper.handleImeiResult(context, result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchOpenIdInfo((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Openidinfo)result);
    }
}
