package cn.quadetra.miliantc.adapter;

import android.widget.TextView;

import cn.vikinginc.library.ui.view.CircleImageView;

/**
 * Row view cache for the friend list; fields stay null until assigned.
 */
class ItemHolder2 {

    final FriendAdapter adapter;

    CircleImageView avatar;
    TextView nameView;
    TextView infoView;
    TextView timeView;
    TextView statusView;

    ItemHolder2( FriendAdapter adapter ){
        this.adapter = adapter;
    }
}
