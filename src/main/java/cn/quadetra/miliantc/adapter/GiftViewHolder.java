/*
 * Caches the image and title views of one gift cover item, tied to its adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GiftViewHolder {
    final GiftCoverAdapter adapter;
    ImageView imageView;
    TextView titleView;

    GiftViewHolder( GiftCoverAdapter adapter ){
        this.adapter = adapter;
    }
}
