/*
 * Caches the name, time and gift text views of one winner row, tied to its adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.TextView;

class LuckyDrawHolder {

    final LuckyDrawAdapter adapter;

    TextView nameView;
    TextView timeView;
    TextView giftView;

    LuckyDrawHolder(LuckyDrawAdapter adapter ){
        this.adapter = adapter;
    }
}
