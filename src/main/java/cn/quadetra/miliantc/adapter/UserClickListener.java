/*
 * Routes a tap on a friend row by its message type. Type 5 starts an app download and an ad stat
 * task, and type 3 asks the adapter to say hi. Type 4 sends a hi and opens FrameActivity for the
 * friend, and any other type sends a hi and opens a chat. The adapter supplies the activity,
 * logger and hi helpers.
 */
package cn.quadetra.miliantc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserSimpleBeen;
import cn.quadetra.miliantc.data.MlFriend;
import cn.quadetra.miliantc.service.DownloadService;
import cn.quadetra.miliantc.task.AdStatTask;
import cn.quadetra.miliantc.task.NonVipTask;

import com.google.gson.Gson;

class UserClickListener implements View.OnClickListener {

    final FriendAdapter adapter;
    final MlFriend friend;

    UserClickListener(FriendAdapter adapter, MlFriend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        //广告
        if (friend.getMsgtype() == 5) {
            //直接下载
            Intent intent = new Intent(adapter.activity, DownloadService.class);
            // The download is described only by these two extras, the app name and its URL.
            intent.putExtra("Key_App_Name", friend.getNick());//应用名
            intent.putExtra("Key_Down_Url", friend.getAdUrl());//下载地址
            adapter.activity.startService(intent);
            new AdStatTask(adapter.activity, null, null, 401).start(friend.getUid());

        } else if (friend.getMsgtype() == 3) {
            adapter.sayHi(friend.getUid() );

        } else if (friend.getMsgtype() == 4) {
            adapter.sendHi(adapter.activity, friend.getUid(), friend.getHiStatus());
            Intent intent = new Intent().setClass(adapter.activity, FrameActivity.class);
            Bundle bundle = new Bundle();
            // Fragment selector 41 and the friend's uid are the only extras FrameActivity
            // receives.
            bundle.putInt("FRAGMENT", 41);
            bundle.putInt("UID", friend.getUid());
            intent.putExtras(bundle);
            adapter.activity.startActivity(intent);


            //好友
        } else {
            // 直接发hi
            adapter.sendHi(adapter.activity, friend.getUid(), friend.getHiStatus());

            // Builds a minimal user from the friend row, wrapping the avatar uri as the photo's
            // localuri.
            UserSimpleBeen beenToContact = new UserSimpleBeen();
            beenToContact.setUid(friend.getUid());
            beenToContact.setNick(friend.getNick());
            beenToContact.setPhoto(new PhotoBeen().setLocaluri(friend.getAvator()));
            beenToContact.setSex((short) friend.getSex());

            Gson gson = new Gson();
            // The bean reaches ChatActivity as a JSON string under the USERBEEN key.
            String jsonUser = gson.toJson(beenToContact);

            Intent intent = new Intent();
            intent.setClass(adapter.activity, ChatActivity.class);
            intent.putExtra("USERBEEN", jsonUser);
            adapter.activity.startActivity(intent);

            // NonVipTask runs after the chat opens and only for non-VIP users; VIP users just get
            // a log line.
            if (!AppStore.isVip(adapter.activity)) {
                adapter.log.debug("i am not vip");
                new NonVipTask(adapter.activity, null, null, 103).start(friend.getUid() );

            } else {
                adapter.log.debug("i am vip");
            }
        }
    }

}
