/*
 * Caches one gift row's icon, name, price and description views, tied to its GiftListAdapter.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//礼物列表项视图
class GiftListViewHolder {
    ImageView icon;
    TextView name;
    TextView price;
    TextView msg;

    final GiftListAdapter adapter;
    GiftListViewHolder(GiftListAdapter adapter) {
        this.adapter = adapter;
    }
}
