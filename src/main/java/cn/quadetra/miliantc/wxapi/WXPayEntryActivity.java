/*
 * Receives WeChat payment results. The SDK reads the launching intent in handleIntent and calls
 * back onResp, which turns the result code into an app-wide event, a toast and the end of the
 * activity. The purchased item is read from the static goodId and goodType fields, so whoever
 * starts the payment must set them first.
 */
package cn.quadetra.miliantc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements
        IWXAPIEventHandler {
    private final Logger logger = Logger.getLogger(WXPayEntryActivity.class);

    private IWXAPI wxApi;
    /**
     * Static so they can be set before this activity exists; they are read only when a payment
     * succeeds.
     */
    public static int goodType;
    public static int goodId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest result, because a running instance gets later
        // results here rather than in onCreate.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the WeChat pay command type
        if(resp!=null&& resp.getType()==5){
            // errCode 0 is success, -1 failure and -2 cancel; any other code on a pay response
            // shows no toast and leaves the activity open.
            if(resp.errCode==0){
                logger.log("onResp  wechat pay success!#############");
                MyEvent event = new MyEvent("PAY_WECHAT_SUCCESS");
                Bundle b = new Bundle();
                b.putInt("GOOD_ID", goodId);
                b.putInt("GOOD_TYPE", goodType);
                event.setBundle(b);
                // Only success carries the item id and type in a bundle; failure and cancel post
                // the same PAY_WECHAT_FAILED event with no bundle.
                BaseApplication.postEvent(event);
                ToastUtil.show(this, "支付成功");
                finish();
            }else if(resp.errCode==-1){
                BaseApplication.postEvent(new MyEvent("PAY_WECHAT_FAILED"));
                ToastUtil.show(this, "支付失败!");
                finish();
            }else if(resp.errCode==-2){
                BaseApplication.postEvent(new MyEvent("PAY_WECHAT_FAILED"));
                ToastUtil.show(this, "支付取消");
                finish();
            }
        }else{
            // Reached for a null response or for any response whose type is not the pay type.
            ToastUtil.show(this, "支付出错");
            finish();
        }
    }
}
