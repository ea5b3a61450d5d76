// Stand-in for the Umeng update SDK's UmengUpdateAgent, which is not served: every update check answers "no update" (status 1).
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Restores the default settings, which have no listener. */
    public static void setDefault() {
        listener = null;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }

    public static void silentUpdate(Context context) {
        update(context);
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
