/*
 * Activity base for payment screens: it requests an order from the server, passes the order data
 * to the chosen channel, and ends the activity with a PAY_RESULT code. Alipay runs on its own
 * thread and reports back through PayResultHandler, WeChat reports as a bus event to onEvent,
 * UnionPay through onActivityResult, and phone cards through PhoneCardPayTask. The tag given to
 * onOrderInfoResult is kept in payType and decides what a result means: 0 leads to the VIP date
 * query or a finish, and 1 calls onPayResult with 1, 2 or 3. Every finish sets result code 1, with
 * PAY_RESULT 1 for success, 2 for failure and 3 for cancel.
 */
package cn.quadetra.miliantc.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.data.VipTime;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;
import cn.quadetra.miliantc.pay.PayResult;
import cn.quadetra.miliantc.ui.LoadingDialog;
import cn.quadetra.miliantc.wxapi.WXPayEntryActivity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

public class PaySupport extends ActivitySupport { 

	/**
	 * When true, PhoneCardPayTask shows the loading dialog before its request and cancels it
	 * afterwards.
	 */
	public boolean showLoading = true;
	protected LoadingDialog loadingDialog = null;
	/**
	 * Holds the last city or item id passed to an order request; payWechat forwards it as the
	 * goods id.
	 */
	public int cityId = 0;
	/**
	 * Set from the tag in onOrderInfoResult; the values 0 and 1 choose between the VIP-query path
	 * and the onPayResult path in the result callbacks.
	 */
	public int payType;
	final Logger log = Logger.getLogger(PaySupport.class);

	/**
	 * Because this handler is created during field initialisation, Alipay results posted from the
	 * pay thread are handled on the looper of the thread that built this activity.
	 */
	Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSupportActionBar() != null) getSupportActionBar().hide();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		loadingDialog = LoadingDialog.createLoadingDialog(this);
		// The activity is registered with the application and the bus here and unregistered in
		// onDestroy, so onEvent can receive bus events until then.
		application.addActivity(this);
		BaseApplication.registerBus(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		application.removeActivity(this);
		BaseApplication.unregisterBus(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public LoadingDialog getUiHelper() {
		// Recreates the dialog on demand in case it is requested before onCreate has built it.
		if (loadingDialog == null) {
			loadingDialog =  LoadingDialog.createLoadingDialog(this);
		}
		return loadingDialog;
	}

	String getPhoneNumber() {
		return ((TelephonyManager) getSystemService("phone")).getLine1Number();
	}

	/**
	 * 获取订单
	 */
	public void getOrderInfo(int amount, int fid, String payMethod , int goodType) {
		getOrderInfo(amount, fid, payMethod, 0, goodType);
	}


	/**
	 * 获取订单
	 */
	public void getOrderInfo(int amount, int payCityId, String payMethod,
			int selectPayWay, int goodType) {
		// Stored before the task runs so onOrderInfoResult can pass it on to payWechat.
		cityId = payCityId;
		GiftOrderInfoTask reqTask = new GiftOrderInfoTask(this, amount, payCityId,
				payMethod, goodType, selectPayWay);
		reqTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * 获取订单信息的回调
	 * @param tag
	 * @param result
	 */
	public void onOrderInfoResult(int tag, PayResult result  , String payMethod , int goodType) {
		log.info("getOrderInfoSuccess: payType=" + payMethod);
		// payType is set before any channel starts, so every later callback can read it.
		this.payType = tag;
		if (result != null) {
			log.info(result.getRtnMsg());
			if (result.rtn == 0) {
				log.info("getOrderInfoSuccess:" + result.getResult());
				AnalyticsUtil.logEvent(this, "EVENT_PAY_GET_ORDER_SUCCESS");
				// The order id is saved before payment starts. Each channel then receives the
				// server's result string: Alipay order info, WeChat JSON or UnionPay data. MM only
				// logs, and an unknown method does nothing.
				AppStore.saveOrderId(this, result.getOrderId());
				//支付宝
				if (payMethod.equals("ALIPAY")) {
					payAlipay(result.getResult());
				} else if (payMethod.equals("WX")) {
					payWechat(result.getResult(), tag, cityId);
				}  else if (payMethod.equals("B_TCL")) {
					log.info("银联TCL" + result.getRtnMsg());
					payUnionPay(result.getResult());
				} else if (payMethod.equals("MM")) {
					log.info("start MM pay");
				}
			} else {
				ToastUtil.show(this, "获取订单异常");
				log.info("获取订单错误：" + result.getRtnMsg() + "   --" + result.rtn);
				AnalyticsUtil
				.logEvent(this, "EVENT_PAY_GET_ORDER_FAILED");
			}
		} else {
			log.info("result is null");
			AnalyticsUtil.logEvent(this, "EVENT_PAY_GET_ORDER_FAILED");
		}
	}

	/**
	 * 获取订单
	 * @param amount
	 * @param payWay
	 * @param goodType
	 */
	public void payMassMsg(int amount, String payWay , int goodType) {
		getOrderInfo(0, amount , payWay , 0 , goodType);
	}

	/***
	 * 手机卡充值
	 * @param amount 金额
	 * @param payWay 支付方式
	 * @param cardNumber 卡号
	 * @param cardPassword 卡密码
	 */
	public void phoneCardPay(int amount, String payWay, String cardNumber, String cardPassword, String mChongzhiResultUrl) {
		// Only the SZX, UNICOM and TELECOM card types produce an order in the task; any other
		// payWay comes back as a null result and is reported as a failure.
		PhoneCardPayTask phoneCardPayTask = new PhoneCardPayTask(this,
				payWay, amount, cardNumber, cardPassword);
		phoneCardPayTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void onPhoneCardPayResult(PayResult result, String payMethod) {
		if (result != null) {
			log.info("rtn:" + result.getRtn());
			log.info("RtnMsg:" + result.getRtnMsg());
			if (result.getRtn() == 0) {
				log.info("phoneCardPayBack result rtn=0");
				log.info(result.getResult());
				AnalyticsUtil.logEvent(this, "EVENT_PAY_CARD_SUCCESS");
				Toast.makeText(this,
						"提交成功，请保存好充值卡并等待支付结果。",
						Toast.LENGTH_LONG).show();
				// A successful card submission finishes with PAY_RESULT 1 at once; the toast tells
				// the user that the outcome comes later.
				finishWithSuccess();
			} else {
				if (result.getRtnMsg() != null) {
					ToastUtil.show(this, result.getRtnMsg());
					log.info("支付错误：" + result.getRtnMsg());
					log.info("支付错误：" + result.getResult());
				}
				AnalyticsUtil.logEvent(this, "EVENT_PAY_CARD_FAILED");
			}
		} else {
			log.info("phoneCardPayBack result is null");
			AnalyticsUtil.logEvent(this, "EVENT_PAY_CARD_FAILED");
		}
	}

	/**
	 * 支付宝支付
	 * @param info 用于支付的订单信息
	 */
	public void payAlipay(final String info) {

		AlipayPayTask payTask = new AlipayPayTask(this, info);
		// pay() blocks, so it runs on a plain thread, and its result comes back through handler.
		Thread payThread = new Thread(payTask);
		payThread.start();
	}

	/**
	 * 查询Vip日期
	 * @param orderId
	 * @param payWay
	 */
	public void queryVipTime(String orderId, final String payWay){
			new VipTimeTask(this , payWay , orderId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 *  vip有效期查询结果解析
	 * @param result
	 */
	public void onVipTimeResult(PayResult result) {
		if (result != null) {
			// Each of the two expiry pairs is saved only when its date is non-empty and its day
			// count positive. The stored user is re-read before each save, so the second save
			// keeps the first. The activity finishes with success even when result is null.
			VipTime vipTime = new VipTime(result.result);
			vipTime.parseResult();

			log.info("getVipTimeSuccess:" + result);
			if (!TextUtils.isEmpty(vipTime.endDate) && vipTime.days > 0) {
				UserBeen userBeen = AppStore.getMyUserBeen(this);
				userBeen.setVipendtime(vipTime.endDate);
				userBeen.setOverdays(vipTime.days);
				AppStore.saveMyUserBeen(this, userBeen);
			}
			if (!TextUtils.isEmpty(vipTime.endDateVip) && vipTime.daysVip > 0) {
				UserBeen userBeen = AppStore.getMyUserBeen(this);
				userBeen.setSvipendtime(vipTime.endDateVip);
				userBeen.setSvipoverdays(vipTime.daysVip);
				AppStore.saveMyUserBeen(this, userBeen);
			}
		}
		finishWithSuccess();
	}

	/**
	 * 支付结果回调(上层重载)
	 * @param msg 支付结果
	 */
	public void onPayResult(int msg) {
	}

	/**
	 * 启动微信支付
	 * @param json
	 * @param goodType
	 */
	public void payWechat(String json, int goodType, int payCityId) {
		if (!TextUtils.isEmpty(json)) {
			log.info("payWechat :" + json);
			try {
				// Every field is read with getString, so a missing key throws and lands in the
				// catch, which only shows a toast and sends nothing.
				JSONObject info = new JSONObject(json);
				PayReq req = new PayReq();
				String wxAppId = info.getString("appid");
				String partnerid = info.getString("partnerid");
				String prepayid = info.getString("prepayid");
				String packageEE = info.getString("package");
				String noncestr = info.getString("noncestr");
				String timestamp = info.getString("timestamp");
				String sign = info.getString("sign");
				log.info("wxAppId:" + wxAppId);
				log.info("partnerid:" + partnerid);
				log.info("prepayid:" + prepayid);
				log.info("packageEE:" + packageEE);
				log.info("noncestr:" + noncestr);
				log.info("timestamp:" + timestamp);
				log.info("sign:" + sign);
				req.appId = wxAppId;
				req.partnerId = info.getString("partnerid");
				req.prepayId = info.getString("prepayid");
				req.packageValue = info.getString("package");
				req.nonceStr = info.getString("noncestr");
				req.timeStamp = info.getString("timestamp");
				req.sign = info.getString("sign");
				WXPayEntryActivity.goodType  = goodType;
				WXPayEntryActivity.goodId  = payCityId;
				// createWXAPI gets a null app id, and registerApp then supplies the one taken from
				// the order JSON.
				IWXAPI api = WXAPIFactory.createWXAPI(this, null);
				api.registerApp(wxAppId);
				api.sendReq(req);
			} catch (Exception e) {
				ToastUtil.show(this, "获取订单异常");
			}

		}
	}

	public void onEvent(MyEvent event) {
		log.info("onEvent key:" + event.getKey());
		// GOOD_TYPE 0 queries the VIP dates with no order id, and 1 reports success to
		// onPayResult. A missing GOOD_TYPE key reads as 0, while other values or a missing bundle
		// do nothing.
		if (event.getKey().endsWith("PAY_WECHAT_SUCCESS")) {
			log.info("onEvent PAY_WECHAT_SUCCESS ....");
			Bundle bundle = event.getBundle();
			if(bundle != null) {
				int rtn = bundle.getInt("GOOD_TYPE");
				int cityId = bundle.getInt("GOOD_ID");
				log.info("onEvent goodType ：" + rtn);
				log.info("onEvent goodId ：" + cityId);
				if (rtn == 0) {
					log.info("wechat Success: get vip time");
					queryVipTime(null , "WX");
				} else if (rtn == 1) {
					onPayResult(1);
				} 
			}
		}
	}

	/**
	 * 支付宝支付成功
	 */
	public void onAlipaySuccess(int goodType, String orderId) {
		AnalyticsUtil.logEvent(this, "EVENT_PAY_ALIPAY_SUCCESS");
		log.info("alipayPaySuccess goodType:" + goodType);
		// goodType is the payType the Alipay message carries.
		if (goodType == 0) {
			log.info("alipayPaySuccess: get vip time");
			queryVipTime(orderId, "ALIPAY");
		} else if (goodType == 1) {
			onPayResult(1);
		}
	}
	/**
	 * 支付宝支付返回失败
	 * @param result
	 */
	public void onAlipayFailed(String result) {
		AnalyticsUtil.logEvent(this, "EVENT_PAY_ALIPAY_FAILED");
		log.info("alipayPayFailed:" + result);
		// Failure reads the payType field rather than the message's arg1; for an Alipay payment
		// both come from payType.
		if (payType == 0) {
			finishWithFailure();
		} else if (payType == 1){
			onPayResult(2);
		}
	}
	

	/*************************** 支付银联 **************************/
	public void payUnionPay(String serverPaydata) {
		String data = serverPaydata;
		log.info("银联TCL TN:" + data);
		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, data, "00");
	}

	public void finishWithSuccess() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("PAY_RESULT", 1);// 支付成功
		setResult(1, resultIntent);
		finish();
	}
	public void finishWithFailure() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("PAY_RESULT", 2);// 支付失败
		setResult(1, resultIntent);
		finish();
	}

	private void cancelWithResult() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("PAY_RESULT", 3);
		setResult(1, resultIntent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// 返回键取消支付
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back always ends the screen with PAY_RESULT 3 instead of the default back handling.
			cancelWithResult();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * 银联支付结果回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//* 支付控件返回字符串:success、fail、cancel 分别代表支付的状态:成功、失败、取消
		if (data == null) {
			AnalyticsUtil.logEvent(this, "EVENT_PAY_BANK_FAILED");
		} else {
			// Only success leads to the VIP query for payType 0; fail and cancel with payType 0
			// log but leave the activity open.
			String str = data.getExtras().getString("pay_result");
			if (str != null) {
				if (str.equalsIgnoreCase("success")) {
					AnalyticsUtil.logEvent(this, "EVENT_PAY_BANK_SUCCESS");
					log.info("TCL unionPaySuccess: get vip time");
					if (payType == 0) {
						log.info("TCL unionPaySuccess: get vip time");
						queryVipTime(null, "B_TCL");
					} else if (payType == 1) {
						onPayResult(1);
					}
				} else if (str.equalsIgnoreCase("fail")) {
					AnalyticsUtil.logEvent(this, "EVENT_PAY_BANK_FAILED");
					log.info("TCL unionPayFailed");
					if (payType == 1) {
						onPayResult(2);
					}
				} else if (str.equalsIgnoreCase("cancel")) {
					AnalyticsUtil.logEvent(this, "EVENT_PAY_BANK_CANCEL");
					log.info("TCL unionPayCancel");
					if (payType == 1) {
						onPayResult(3);
					}
				}
			}
		}
	}

	public void payForUser(int amount, int bounsAmount, String payMethod , int goodType) {
		// bounsAmount is passed in the payCityId slot.
		getOrderInfo(amount, bounsAmount, payMethod, 0, goodType);
	}
	
	/**
	 * 查询订单
	 * @param resultTag
	 * @param payWay
	 */
	public void pay(int resultTag, String payWay) {
		// Stores resultTag in cityId, which OrderInfoTask also receives.
		cityId = resultTag;
		OrderInfoTask orderInfoTask = new OrderInfoTask(this,
				payWay, cityId);
		orderInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

}
