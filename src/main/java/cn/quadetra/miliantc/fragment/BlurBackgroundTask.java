/*
 * Produces a processed copy of a profile bitmap off the UI thread and shows it as the fragment's
 * background. doInBackground passes the source bitmap to a_2.a and keeps the result in
 * fragment.blurBitmap as well as returning it. onPostExecute then sets that result on
 * backgroundView, and falls back to a default drawable whenever no usable bitmap arrives.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.npi.blureffect.a_2;

import cn.quadetra.miliantc.R;

class BlurBackgroundTask extends AsyncTask<Void, Void, Bitmap> {

    final ProfileOtherFragment fragment;
    final Bitmap bitmap;

    BlurBackgroundTask(ProfileOtherFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    protected Bitmap blurInBackground(Void... params) {
        try {
            // A null or recycled source skips the call entirely and yields null, so the default
            // background is used.
            if (null != bitmap && !bitmap.isRecycled()) {
                long startTime = System.currentTimeMillis();
                // The result is written to the shared fragment field from the worker thread before
                // it is returned.
                fragment.blurBitmap = a_2.a(
                        fragment.getActivity(), bitmap, 30);
                fragment.log.write("blur time=" + (System.currentTimeMillis() - startTime));
                if (null != fragment.blurBitmap) {
                    return fragment.blurBitmap;
                } else {
                    fragment.log.write("mBlurBitmap is null");
                }
            } else {
                fragment.log.write("image is null");
            }
        } catch (OutOfMemoryError e) {
            fragment.log.write("OutOfMemoryError " + e.getMessage());
        } catch (Exception e) {
            fragment.log.write("initBlur Exception:" + e.getMessage());
        }
        return null;
    }

    protected void applyBlurredBackground(Bitmap bitmap) {
        // The parameter is the task result and shadows the source field; a recycled result is
        // treated like null.
        if (null != bitmap && !bitmap.isRecycled()) {
            try {
                fragment.backgroundView.setImageBitmap(bitmap);
            } catch (Exception e) {
                fragment.backgroundView.setBackgroundResource(
                        R.drawable.bg_profile_bg_default);
            }
        } else {
            fragment.backgroundView.setBackgroundResource(
                    R.drawable.bg_profile_bg_default);
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return blurInBackground(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        applyBlurredBackground(result);
    }

}
