/*
 * Binds a list of lucky-draw winners to rows showing name, time and gift name. getView inflates
 * item_lucky_user for each new row and stores the three looked-up text views in a LuckyDrawHolder
 * tag. On reuse it reads them back from that tag. getUser is the bounds-checked lookup behind both
 * getItem and the row binding.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.LuckyDrawUser;
import cn.quadetra.miliantc.log.Logger;

import java.util.List;

public class LuckyDrawAdapter extends BaseAdapter {

    private final Logger logger = Logger.getLogger(LuckyDrawAdapter.class);

    /**
     * Held by reference, not copied, so changes to the caller's list show in the next count.
     */
    List<LuckyDrawUser> users;
    private LayoutInflater inflater;

    public LuckyDrawAdapter(Activity ac, List<LuckyDrawUser> users ) {
        this.users = users;
        this.inflater = LayoutInflater.from(ac);
    }

    public int size() {
        return this.users == null ? 0 : this.users.size();
    }

    public LuckyDrawUser getUser(int position) {
        // Returns null when the list is null or the position is at or past its end, instead of
        // throwing.
        return this.users != null && this.users.size() > position ? this.users.get(position) : null;
    }

    @Override
    public int getCount() {
        return this.users == null ? 0 : this.users.size();
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LuckyDrawHolder holder;
        if (convertView == null) {
            holder = new LuckyDrawHolder(this);
            convertView = inflater.inflate(R.layout.item_lucky_user, null);

            holder.nameView = (TextView)convertView.findViewById( R.id.item_hit_user_name );
            holder.timeView = (TextView)convertView.findViewById( R.id.item_hit_time );
            holder.giftView = (TextView)convertView.findViewById( R.id.item_hit_gift_name );

            convertView.setTag(holder);

        } else {
            holder = (LuckyDrawHolder) convertView.getTag();
        }

        // 中奖用户
        LuckyDrawUser user = getUser(position);
        // A null user leaves the row's texts as they were, including any text from a recycled row.
        if( user != null ){
            // Empty fields leave the view empty.
            holder.nameView.setText(user.getName() );
            holder.timeView.setText(user.getTime() );
            holder.giftView.setText(user.getGiftname() );
        }

        return convertView;
    }


}
