/*
 * Builds request header beans carrying the client's os, platform, uid, channel, app id and
 * version, plus a millisecond timestamp and a token derived from it by BaseApplication.buildToken.
 * The three builders differ only in where the uid and platform come from.
 */
package cn.quadetra.miliantc.logintype;

import android.content.Context;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.UserBeen;

public class HeadBuilder {

    /**
     * Takes the uid from the stored user; returns null when no user is stored.
     */
    public static HeadBeen buildCurrentUserHead(Context context) {

        UserBeen userBeen = AppStore.getMyUserBeen(context);

        HeadBeen headBeen = null;

        if(userBeen != null){
            headBeen = new HeadBeen();

            headBeen.setOs((short) 1);//操作系统
            headBeen.setPlatform(BaseApplication.platform);//客户端平台

            headBeen.setUid(userBeen.getUid());
            headBeen.setChl(BaseApplication.channelId);
            headBeen.setAppid((short)BaseApplication.appType);
            headBeen.setClientVersion(BaseApplication.versionCode);
            // One timestamp is both stored as input text and passed to buildToken, so the header's
            // input and div come from the same millisecond.
            long nowInMillis = System.currentTimeMillis();
            headBeen.setInput(nowInMillis + "");
            headBeen.setDiv(BaseApplication.buildToken(context, nowInMillis));

        }

        return headBeen;
    }

    public static HeadBeen buildHeadForUid(Context context,int uid) {
        HeadBeen headBeen = new HeadBeen();
        headBeen.setOs((short) 1);//操作系统
        headBeen.setPlatform(BaseApplication.platform);//客户端平台

        headBeen.setUid(uid);
        headBeen.setChl(BaseApplication.channelId);
        headBeen.setAppid((short)BaseApplication.appType);
        headBeen.setClientVersion(BaseApplication.versionCode);
        long nowInMillis = System.currentTimeMillis();
        headBeen.setInput(nowInMillis + "");
        headBeen.setDiv(BaseApplication.buildToken(context, nowInMillis));
        return headBeen;
    }

    public static HeadBeen buildHeadForUidAndPlatform(Context context,int uid,int platform) {
        HeadBeen headBeen = new HeadBeen();
        headBeen.setOs((short) 1);//操作系统
        // The int is narrowed to short, so values outside the short range wrap, e.g. 70000 becomes
        // 4464.
        headBeen.setPlatform((short) platform);//客户端平台

        headBeen.setUid(uid);
        headBeen.setChl(BaseApplication.channelId);
        headBeen.setAppid((short)BaseApplication.appType);
        headBeen.setClientVersion(BaseApplication.versionCode);
        long nowInMillis = System.currentTimeMillis();
        headBeen.setInput(nowInMillis + "");
        headBeen.setDiv(BaseApplication.buildToken(context, nowInMillis));
        return headBeen;
    }

    /**
     * Gives a square-crop query suffix: width 200 yields ?imageMogr2/thumbnail/200x/crop/x200, and
     * zero or a negative width falls back to 300.
     */
    public static String thumbnailSuffix(int width) {
        if (width > 0) {
            return "?imageMogr2/thumbnail/" + width + "x/crop/x" + width;
        } else {
            return "?imageMogr2/thumbnail/300x/crop/x300";
        }
    }
}
