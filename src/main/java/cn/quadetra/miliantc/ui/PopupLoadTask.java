/*
 * Loads recommendation entries in the background. doInBackground builds a search request from the
 * current user's header and the stored filter and calls the popupLayer service. onPostExecute then
 * runs on the UI thread, stores the list on the RecommendPopup and starts polling. A failure or a
 * missing filter gives null, which only logs and leaves polling unstarted.
 */
package cn.quadetra.miliantc.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.GearchBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.PopupBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.data.FilterCondition;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.apache.thrift.TException;

class PopupLoadTask extends AsyncTask {
    final RecommendPopup controller;

    public PopupLoadTask(RecommendPopup controller) {
        this.controller = controller;
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Returns the service result, or null when no filter is stored or when any exception is
     * thrown; the params are not read.
     */
    protected List<PopupBeen> loadPopups(String... params) {
        try {
            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(controller.activity);

            GearchBeen gearchBeen = new GearchBeen();
            gearchBeen.setHeadBeen(headBeen);

            FilterCondition filter = AppStore.getFilterCondition(controller.activity);
            if (filter != null) {

                controller.log.debug(filter.toString());

                // The request always asks for the first page. Each filter value is cast to short,
                // so a value above 32767 wraps to a negative number, while an age maximum of 30
                // stays 30.
                gearchBeen.setPage((short) 0);
                gearchBeen.setAgemax((short) filter.getAgeMax());
                gearchBeen.setAgemin((short) filter.getAgeMin());
                gearchBeen.setStaturemax((short) filter.getHeightMax());
                gearchBeen.setStaturemin((short) filter.getHeightMin());
                gearchBeen.setProvince((short) filter.getProvinceId());
                gearchBeen.setCity((short) filter.getCityId());
                gearchBeen.setIncome((short) filter.getIncome());

                return TClient.getClient().popupLayer(gearchBeen);

            } else {
                controller.log.debug(" filter is null");
            }

        } catch (TException e) {
            controller.log.debug("TException :" + e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            controller.log.debug("Exception :" + e.toString());
            e.printStackTrace();
        }

        return null;
    }

    protected void showPopups(List<PopupBeen> result) {
        if (result != null) {

            controller.log.debug("result size:" + result.size());
            controller.log.debug("result:" + result.toString());

            for (PopupBeen data : result) {
                controller.log.debug("data:" + data.toString());
            }

            // Images show the empty-photo drawable for a missing or failed URI and nothing while
            // loading. They use a disk cache but no memory cache, and their corners are rounded
            // with radius 18.
            controller.imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.img_empty_photo)
                    .showImageOnLoading(null).showImageOnFail(R.drawable.img_empty_photo)
                    .bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(false).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(18)).build();

            // Stored before startPolling is called, so the list is in place when polling begins.
            controller.beens = result;

            // 启动浮动层
            controller.startPolling();

        } else {
            controller.log.debug("ack is null");
        }
    };

    @Override
    protected Object doInBackground(Object[] objects) {
        // The raw AsyncTask passes Object[], so this cast relies on execute being called with
        // String arguments.
        return loadPopups((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showPopups((List<PopupBeen>) o);
    }
}
