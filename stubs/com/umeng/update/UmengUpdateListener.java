// Stand-in for the Umeng update SDK's UmengUpdateListener, which is not served: receives an update check's status.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
