/*
 * Binds a list of Activeitem records to rows inflated from item_gift_receive, keeping each row's
 * looked-up views in an ItemHolder stored as the view tag so recycled rows skip findViewById. The
 * isGiftReceived flag is fixed at construction; it picks the title prefix and decides whether the
 * tip container is hidden. A non-empty nickname gets an ActiveItemClickListener, which reads this
 * adapter's activity field to start FrameActivity for that item's uid.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.Activeitem;
import cn.quadetra.miliantc.log.Logger;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 收花or送花
 */
public class ActiveItemAdapter extends BaseAdapter {
    private final Logger log = Logger.getLogger(ActiveItemAdapter.class);
    private List<Activeitem> items;
    /**
     * True adds the 送你 prefix to titles and leaves the tip container as inflated; false hides the
     * container on every bind.
     */
    private boolean isGiftReceived;
    private DisplayImageOptions imageOptions;
    /**
     * Placeholder drawable, used for empty or failed image URIs and when a recycled row is reset.
     */
    int emptyPhotoResId;
    /**
     * Package-private so ActiveItemClickListener can start activities from it.
     */
    Activity activity;

    public ActiveItemAdapter(Activity activity, List<Activeitem> items, boolean isGiftReceived) {
        this.activity = activity;
        this.items = items;
        this.isGiftReceived = isGiftReceived;
        emptyPhotoResId = R.drawable.img_empty_photo;
        // Shows the placeholder for an empty URI or a failed load, and caches in memory and on
        // disk so a row scrolled back into view does not fetch the image again.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(emptyPhotoResId)
                .showImageOnFail(emptyPhotoResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public Activeitem getItemAt(int i) {
        // Returns null when the list is null or the index is at or past its end, so getView skips
        // binding instead of throwing.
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
        ItemHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent root; the list attaches the returned row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_receive, null);
            holder = new ItemHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_gift_icon);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_gift_lyt_tip);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_gift_tv_name);
            holder.fromView = (TextView) convertView.findViewById(R.id.item_gift_tv_from);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_gift_tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            // A recycled row still holds the previous item's avatar, so it is reset before the new
            // image loads or in case the new item has no URL.
            holder.avatar.setImageResource(R.drawable.img_empty_photo);
        }
        Activeitem active = getItemAt(i);
        if (active != null) {
            if (!TextUtils.isEmpty(active.getPurl())) {
                ImageLoader.getInstance().displayImage(active.getPurl(), holder.avatar, imageOptions);
            }
            // The title is empty unless both name and description are non-empty. For received
            // gifts it reads "送你" + name + " - " + description.
            if (!TextUtils.isEmpty(active.getPname()) && !TextUtils.isEmpty(active.getPdesc())) {
                if (isGiftReceived) {
                    holder.nameView.setText("送你" + active.getPname() + " - " + active.getPdesc());
                } else {
                    holder.nameView.setText(active.getPname() + " - " + active.getPdesc());
                }
            } else {
                holder.nameView.setText("");
            }
            if (!TextUtils.isEmpty(active.getNick())) {
                holder.fromView.setText(active.getNick());
                // A new listener is made on each bind and captures the current item, so a recycled
                // row opens the uid of the item it now shows.
                holder.fromView.setOnClickListener(new ActiveItemClickListener(this,active));
            } else {
                holder.fromView.setText("");
                // Cleared so a recycled row without a nickname does not keep the previous item's
                // click target.
                holder.fromView.setOnClickListener(null);
            }
            holder.timeView.setText(active.getPtime());
            // Because the flag is the same for every row, the container is hidden in every row of
            // a sent-gift adapter and never touched in a received-gift one.
            if (!isGiftReceived) {
                holder.container.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


}
