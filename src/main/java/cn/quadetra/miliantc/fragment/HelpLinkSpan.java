/*
 * Makes a span of text clickable; each click starts a draw on the lucky-draw fragment with type 0.
 */
package cn.quadetra.miliantc.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

class HelpLinkSpan extends ClickableSpan {

    final LuckyDrawFragment fragment;

    HelpLinkSpan(LuckyDrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.drawLottery(fragment.getActivity(), (short) 0);
    }
}
