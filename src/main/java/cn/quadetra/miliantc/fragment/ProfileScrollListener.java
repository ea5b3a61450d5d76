/*
 * Fades the profile header's background and title from clear to opaque as the page scrolls down,
 * driven by the vertical offset t.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Color;

import cn.quadetra.miliantc.ui.ObservableScrollView;
import cn.quadetra.miliantc.ui.OnScrollListener;

class ProfileScrollListener implements OnScrollListener {

    final ProfileContactFragment fragment;

    ProfileScrollListener(ProfileContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl,
                                int oldt) {
        if (null == fragment.headerLayout || null == fragment.titleText) {
            return;
        }
        // Any exception stops the update with no further effect.
        try {
            if (null != fragment.titleText) {
                // Offsets above 500 are fully opaque, negative ones change nothing, and offsets
                // under 50 are fully clear.
                if (t > 500) {
                    fragment.headerLayout.getBackground().setAlpha(255);
                    fragment.titleText.setTextColor(Color.parseColor("#" + "ff" + "FFFFFF"));
                } else if (t < 0) {
                    return;
                } else {
                    if (t < 50) {
                        fragment.headerLayout.getBackground().setAlpha(0);
                        fragment.titleText.setTextColor(Color.parseColor("#" + "00" + "FFFFFF"));
                    } else {
                        // Between 50 and 500 alpha grows with t. For t = 250 it is 127.5, cut to
                        // 127, hex 7F, so the title color is #7FFFFFFF. The smallest case, t = 50,
                        // gives 25, hex 19, still two digits.
                        float scale = (float) t / 500;
                        float alpha = (255 * scale);
                        fragment.headerLayout.getBackground().setAlpha((int) (alpha));
                        String factor = Long.toHexString((int) alpha).toUpperCase();
                        fragment.titleText.setTextColor(Color.parseColor("#" + factor + "FFFFFF"));
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
