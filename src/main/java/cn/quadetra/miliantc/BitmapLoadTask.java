package cn.quadetra.miliantc;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Decodes activity.imagePath off the UI thread; params[0] bounds both width and height.
 */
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
            int maxSize = params[0];
            Bitmap bitmap = activity.decodeBitmapFile(activity.imagePath, maxSize, maxSize);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }

        /**
         * resultBitmap is assigned even when null. A null or recycled bitmap shows the load-error
         * toast instead of an image.
         */
        protected void onBitmapLoaded(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            activity.resultBitmap = bitmap;
            if (activity.resultBitmap != null && !activity.resultBitmap.isRecycled()) {
                activity.imageView.setImageBitmap(activity.resultBitmap);
            } else {
                ToastUtil.showToast(activity, R.string.crop_load_file_error);
            }
        }
    }
