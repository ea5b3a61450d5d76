/*
 * Runs in three steps that share CropActivity's fields. onPreExecute shows progressDialog. The
 * background step picks the output file into activity.imageFile and writes croppedBitmap to it.
 * onPostExecute closes the dialog and finishes the activity. Both branches put IMG_PATH into the
 * result intent with RESULT_OK: the file's absolute path when the file exists, and an empty string
 * otherwise.
 */
package cn.quadetra.miliantc;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Writes croppedBitmap to the crop output file and finishes CropActivity with that path.
 */
class CropImageTask extends AsyncTask<Void, Void, Void> {
        final CropActivity activity;

        CropImageTask(CropActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return cropImage(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onCropFinished(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (activity.progressDialog != null) {
                activity.progressDialog.show();
            }
        }

        protected Void cropImage(Void... params) {
            try {
                // Waits 300 ms before writing. An interruption is only printed, and the write
                // still goes ahead.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // imageFile is reassigned here and read again by onCropFinished. A null file skips the
            // save and leads to the empty-path result.
            activity.imageFile = activity.getCropPhotoFile(activity);
            if (activity.imageFile != null) {
                activity.saveBitmapToFile(activity.croppedBitmap, activity.imageFile);
            }
            return null;
        }

        protected void onCropFinished(Void aVoid) {
            super.onPostExecute(aVoid);
            if (activity.progressDialog != null) {
                activity.progressDialog.cancel();
            }
            // Existence is checked here, so a file that was chosen but not written also takes the
            // empty-path branch.
            if(activity.imageFile != null && activity.imageFile.exists()){
                activity.logger.log("CROP OK");
                Intent intent = new Intent();
                intent.putExtra("IMG_PATH", activity.imageFile.getAbsolutePath());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                activity.logger.log("CROP ERROR");
                Intent intent = new Intent();
                intent.putExtra("IMG_PATH", "");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
