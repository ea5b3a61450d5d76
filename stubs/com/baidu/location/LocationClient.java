// Stand-in for the Baidu location SDK's LocationClient, which is not served: start() answers once with a location that has no address.
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    private d listener;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(d listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (listener != null) {
            listener.a(new BDLocation());
        }
    }

    public void stop() {
    }
}
