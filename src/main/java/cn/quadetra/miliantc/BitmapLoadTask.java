/*
 * Decodes the crop activity's image off the main thread and then shows it in the crop view. The
 * size limit passed to execute is used as both the width and the height limit for
 * decodeSampledBitmap. The result is stored in activity.sourceBitmap on the main thread.
 */
package cn.quadetra.miliantc;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.quadetra.miliantc.log.ToastUtil;

class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        final CropActivity activity;

        BitmapLoadTask(CropActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            return decodeBitmap(params);
        }

        protected Bitmap decodeBitmap(Integer... params) {
            // Precondition: execute must get at least one argument. Only params[0] is read, and it
            // bounds both dimensions.
            int maxSize = params[0];
            return activity.decodeSampledBitmap(activity.imagePath, maxSize, maxSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        /**
         * sourceBitmap is assigned even when null. A null or recycled bitmap shows the load-error
         * toast instead of an image.
         */
        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            activity.sourceBitmap = bitmap;
            if (activity.sourceBitmap != null && !activity.sourceBitmap.isRecycled()) {
                activity.cropView.setImageBitmap(activity.sourceBitmap);
            } else {
                ToastUtil.showToast(activity, R.string.crop_load_file_error);
            }
        }
    }
