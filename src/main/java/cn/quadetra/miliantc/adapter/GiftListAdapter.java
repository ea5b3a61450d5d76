/*
 * Binds ItemBeen gifts to rows that show an icon, name, description and price. Icons load
 * asynchronously through the shared ImageLoader, with the placeholder drawable for missing or
 * failed URLs. getView looks each position up through getItemAt, so a position outside the list
 * returns an unbound row rather than throwing.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.log.Logger;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter for the gift list. Rows come from item_gift and recycled rows are reused through a
 * GiftListViewHolder kept in the view tag.
 */
public class GiftListAdapter extends BaseAdapter {
    private final Logger log = Logger.getLogger(GiftListAdapter.class);
    private List<ItemBeen> items;
    private Activity activity;
    private DisplayImageOptions imageOptions;
    /**
     * Placeholder drawable for empty or failed icon URLs and for resetting recycled rows.
     */
    int emptyPhotoResId;

    public GiftListAdapter(Activity activity, List<ItemBeen> items) {
        this.activity = activity;
        this.items = items;

        emptyPhotoResId = R.drawable.img_empty_photo;
        // Memory and disk caching let an icon be shown again without a download when its row
        // scrolls back into view.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(emptyPhotoResId)
                .showImageOnFail(emptyPhotoResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public ItemBeen getItemAt(int i) {
        // Null when the list is null or the index is at or past its end.
        return items != null && i < items.size() ? items.get(i) : null;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        GiftListViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, null);
            holder = new GiftListViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_gift_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_gift_tv_name);
            holder.msg = (TextView) convertView.findViewById(R.id.item_gift_tv_msg);
            holder.price = (TextView) convertView.findViewById(R.id.item_gift_tv_price);
            convertView.setTag(holder);
        } else {
            holder = (GiftListViewHolder) convertView.getTag();
            // Clears the icon left by the row's previous item before the new one is bound.
            holder.icon.setImageResource(R.drawable.img_empty_photo);
        }
        ItemBeen item = getItemAt(i);
        if (item != null) {
            // Each text field is set on every bind, empty when the item has no value for it.
            if (!TextUtils.isEmpty(item.getIconUrl())) {
                // No load starts for an empty URL, so a recycled row keeps the placeholder set
                // above.
                ImageLoader.getInstance().displayImage(item.getIconUrl(), holder.icon, imageOptions);
            }
            holder.name.setText(item.getName());
            holder.msg.setText(item.getDesc());
            // A positive price is shown as an int followed by 元 (a value of 12.8 would show as
            // 12元). Zero or negative leaves the field blank, which also clears a recycled row's
            // old price.
            holder.price.setText(item.getPrice() > 0 ? (int) item.getPrice() + "元" : "");
        }

        return convertView;
    }
}
