/*
 * Works on the list fragment's fields. It turns on the list's drawing cache and takes a snapshot.
 * It then passes a copy scaled by 0.25 to a_2.a with 8 and sets the result as maskBackground.
 * Finally it turns the cache off.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Bitmap;

import com.npi.blureffect.a_2;

/**
 * Blurs a scaled-down snapshot of the list into the mask background shown to non-VIP users.
 */
class BlurRunnable implements Runnable {

    final FocusListFragment fragment;

    BlurRunnable(FocusListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.listView.setDrawingCacheEnabled(true);
            Bitmap snapshot = fragment.listView.getDrawingCache();
            if (snapshot != null) {
                Bitmap small = FocusListFragment.scaleBitmap(snapshot, 0.25f);
                fragment.maskBackground.setImageBitmap(a_2.a(fragment.getActivity(), small, 8));
            }
            fragment.listView.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            fragment.log.debug("blur Exception:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            fragment.log.debug("blur OutOfMemoryError");
        }
    }
}
