/*
 * Forwards each non-null location callback to LoginSupport, logging the two values it reads and
 * passing them to onbdLocation; null results are ignored.
 */
package cn.quadetra.miliantc.app;

import com.baidu.location.BDLocation;

public class BaiduLocationListener implements com.baidu.location.d {
    final LoginSupport support;

    public BaiduLocationListener(LoginSupport support) {
        this.support = support;
    }

    @Override
    public void a(BDLocation bdLocation) {
        if (bdLocation != null){
            support.log.debug("BaiduLocationApi province:" + bdLocation.h());
            support.log.debug("BaiduLocationApi     city:" + bdLocation.i());
            support.onbdLocation(bdLocation.h(),bdLocation.i());
        }
    }
}
