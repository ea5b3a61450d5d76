/*
 * Feeds a cover-flow widget a fixed run of 100 gift items that cycle through the gift names and
 * icons shared by MassFragment. The constructor sizes items from the screen width.
 * getCoverFlowItem inflates a new item or reuses one through its GiftViewHolder tag. The two
 * getters map any position onto the arrays by modulo, so the gifts repeat along the flow.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.fragment.MassFragment;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;

public class GiftCoverAdapter extends FancyCoverFlowAdapter {

    private final Logger logger = Logger.getLogger(GiftCoverAdapter.class);

    public String[] titles;
    public int[] imageResIds;

    /**
     * The widget is always told there are 100 items, whatever the array length; positions past the
     * array wrap around.
     */
    private final int itemCount = 100;

    private int screenWidth = 0 ;
    private int imageWidth = 0 ;


    public GiftCoverAdapter(Activity activity ) {

        this.titles = MassFragment.giftNames;
        this.imageResIds = MassFragment.giftIcons;

        screenWidth = ScreenUtil.getScreenWidth( activity );
        if( screenWidth > 0 ){
            // A fifth of the screen width, e.g. 1080 px gives 216. It stays 0 when the width is
            // not positive, which keeps the fixed item size used below.
            imageWidth = screenWidth / 5 ;
            logger.debug("imgW=" + imageWidth );
        }
    }

    @Override
    public int getCount() {
        return this.itemCount;
    }

    @Override
    public Object getItem(int position) {
        return this.getTitle(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getCoverFlowItem(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mass_gift, null);
            holder = new GiftViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_mass_iv);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_mass_tv);

            // Fallback size in pixels, kept as it is unless imageWidth was computed.
            convertView.setLayoutParams( new FancyCoverFlow.LayoutParams(320, 340 ) );

            //按屏幕宽度调整尺寸
            if( imageWidth > 0 ){
                // Scales the item to 1.4 by 1.5 image widths; with imageWidth 216 that is 302 by
                // 324.
                convertView.setLayoutParams( new FancyCoverFlow.LayoutParams((int)(imageWidth * 1.4 ), (int)(imageWidth * 1.5 ) ) );
            }

            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }

        String title = this.getTitleAt(position);
        if (title != null) {
            holder.titleView.setText(title);
        }

        int imageRes = this.getImageResAt(position);
        if (imageRes > 0) {
            holder.imageView.setImageResource(imageRes);
        }

        return convertView;
    }

    public String getTitle(int position) {
        return null;
    }

    public String getTitleAt(int position) {
        // Wraps the position by the array length, e.g. with 8 names position 10 reads titles[2]; a
        // null array gives null.
        return this.titles != null && position % this.titles.length < this.titles.length ? this.titles[position % this.titles.length] : null;
    }

    public int getImageResAt(int position) {
        return this.imageResIds != null && position % this.imageResIds.length < this.imageResIds.length ? this.imageResIds[position % this.imageResIds.length] : 0;
    }

}
