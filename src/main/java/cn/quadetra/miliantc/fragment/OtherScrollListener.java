/*
 * Fades the ProfileOtherFragment title bar background and the title text in as the scroll view
 * moves down, driven by the vertical offset t.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Color;

import cn.quadetra.miliantc.ui.ObservableScrollView;
import cn.quadetra.miliantc.ui.OnScrollListener;

class OtherScrollListener implements OnScrollListener {

    final ProfileOtherFragment fragment;

    OtherScrollListener(ProfileOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt) {
        fragment.log.write("onScrollChanged y:" + t);
        if (null != fragment.titleBar) {
            try {
                if (fragment.titleText != null) {
                    // Above 500 both are fully opaque, a negative offset changes nothing, and
                    // below 50 both are fully transparent.
                    if (t > 500) {
                        fragment.titleBar.getBackground().setAlpha(255);
                        fragment.titleText.setTextColor(
                                Color.parseColor("#ffFFFFFF"));
                    } else if (t < 0) {
                    } else {
                        if (t < 50) {
                            fragment.titleBar.getBackground().setAlpha(0);
                            fragment.titleText.setTextColor(
                                    Color.parseColor("#00FFFFFF"));
                        } else {
                            // fade title bar and text in proportionally to the scroll offset
                            float scale = (float) t / 500;
                            // Example: t = 250 gives scale 0.5 and alpha 127.5, which is cast to
                            // 127, hex 7F, colour #7FFFFFFF.
                            float alpha = (255 * scale);
                            fragment.titleBar.getBackground().setAlpha((int) alpha);
                            // Since t is at least 50 here, alpha is at least 25, so the hex always
                            // has two digits and the colour string stays eight digits long.
                            String hex = Long.toHexString((int) alpha).toUpperCase();
                            fragment.titleText.setTextColor(Color.parseColor(
                                    "#" + hex + "FFFFFF"));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
