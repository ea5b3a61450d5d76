/*
 * Closes the dialog, then deletes the photo at the stored position by running DeletePhotoTask on
 * AsyncTask's shared thread pool instead of the serial default executor.
 */
package cn.quadetra.miliantc;

import android.content.DialogInterface;
import android.os.AsyncTask;

class DeletePhotoDialogListener implements DialogInterface.OnClickListener {
    final AlbumActivity activity;
    final int position;

    DeletePhotoDialogListener(AlbumActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new DeletePhotoTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, position);
    }
}
