/*
 * Click handler for a nickname in an ActiveItemAdapter row: it starts FrameActivity from the
 * adapter's activity with FRAGMENT 0, FROM 0 and the item's uid under UID. The item is fixed when
 * the row is bound.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.beens.Activeitem;

class ActiveItemClickListener implements View.OnClickListener {

    final  ActiveItemAdapter parent;
    final Activeitem item;


    ActiveItemClickListener(ActiveItemAdapter parent, Activeitem item){
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent().setClass(parent.activity, FrameActivity.class);  //包名+类名
        Bundle b = new Bundle();
        b.putInt("FRAGMENT", 0);
        b.putInt("FROM", 0);
        b.putInt("UID", item.getUid());
        intent.putExtras(b);
        parent.activity.startActivity(intent);
    }

}
