package cn.quadetra.miliantc;

import android.content.Context;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.data.XmppLoginConfig;

public class AppConfig {

    public static String packageName;

    /**
     * "@" plus the stored XMPP host, which is also the XMPP service name, so removing it from a
     * jid such as "1001@localhost" leaves the uid. Before any login it is just "@".
     */
    public static String getPrefix(Context context) {
        XmppLoginConfig config = AppStore.getXmppLoginConfig(context);
        return "@" + (config == null ? "" : config.getXmppHost());
    }
}
