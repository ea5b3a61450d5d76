/*
 * Caches the avatar and four text views of one friend row, alongside a fixed reference to the
 * FriendAdapter passed in.
 */
package cn.quadetra.miliantc.adapter;

import android.widget.TextView;

import cn.vikinginc.library.ui.view.CircleImageView;

class FriendViewHolder {

    final FriendAdapter adapter;

    CircleImageView avatar;
    TextView nameView;
    TextView msgView;
    TextView timeView;
    TextView statusView;

    FriendViewHolder( FriendAdapter adapter ){
        this.adapter = adapter;
    }
}
