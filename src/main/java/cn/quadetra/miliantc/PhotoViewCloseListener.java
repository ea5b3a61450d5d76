/*
 * Closes PhotoViewActivity by finishing it, whichever view was clicked.
 */
package cn.quadetra.miliantc;

import android.view.View;

class PhotoViewCloseListener implements View.OnClickListener {
    final PhotoViewActivity activity;

    PhotoViewCloseListener(PhotoViewActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.finish();
    }
}
