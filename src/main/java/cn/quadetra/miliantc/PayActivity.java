/*
 * Shows an order screen for one good, lets the user pick a payment channel, and reports the
 * outcome to the calling activity. onCreate reads the GOOD_ID, MASS_MSG_ID, UID and PRICE extras,
 * then initViews binds the views and sets which channel rows are visible, and initOrder writes the
 * title and price. A tap on a channel row starts a payment through the PaySupport methods, passing
 * a channel code ("WX", "ALIPAY" or "B_TCL"), or hands off to PayCardActivity. The outcome comes
 * back through onPayResult; success and user cancellation both finish with result code 1 and tell
 * the caller which one happened through the PAY_RESULT extra.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.PaySupport;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.data.MyEvent;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;

/**
 * Inherits pay, payMassMsg and payForUser from PaySupport and overrides its onPayResult, which
 * receives 1 for success, 2 for failure and 3 for cancellation.
 */
public class PayActivity extends PaySupport implements View.OnClickListener {
	private final Logger log = Logger.getLogger(PayActivity.class);
	private ImageView mBackView;
	private TextView mTitleView;
	private TextView timeView;
	private TextView priceView;
	private LinearLayout wechatLayout;
	private LinearLayout alipayLayout;
	private LinearLayout bankCardLayout;
	private LinearLayout creditCardLayout;
	private LinearLayout phoneCardLayout;
	private LinearLayout cmccLayout;
	private TextView alipayTextView;
	private TextView bankCardTextView;
	private TextView phoneCardTextView;
	private TextView alipayTip1View;
	private TextView bankCardTip1View;
	private TextView phoneCardTip1View;
	private TextView alipayTip2View;
	private TextView bankCardTip2View;
	private TextView phoneCardTip2View;

	/**
	 * The four fields below are set once in onCreate from the launching intent's extras and are 0
	 * when the intent carries no extras.
	 */
	private int goodId;
	private int massMsgId;
	private int price;
	private int uid;

	// Binds the views and decides which payment options are shown for the current good.
	private void initViews() {
		mBackView = (ImageView) findViewById(R.id.pay_header_iv_back);
		mBackView.setOnClickListener(this);
		mTitleView = (TextView) findViewById(R.id.pay_header_tv_title);

		timeView = (TextView) findViewById(R.id.pay_order_time);
		priceView = (TextView) findViewById(R.id.pay_order_price);

		wechatLayout = (LinearLayout) findViewById(R.id.pay_order_wechat_lyt);
		wechatLayout.setOnClickListener(this);
		alipayLayout = (LinearLayout) findViewById(R.id.pay_order_alipay_lyt);
		alipayLayout.setOnClickListener(this);
		bankCardLayout = (LinearLayout) findViewById(R.id.pay_order_bankcard_lyt);
		bankCardLayout.setOnClickListener(this);
		creditCardLayout = (LinearLayout) findViewById(R.id.pay_order_creditcard_lyt);
		creditCardLayout.setOnClickListener(this);
		phoneCardLayout = (LinearLayout) findViewById(R.id.pay_order_phonecard_lyt);
		phoneCardLayout.setOnClickListener(this);
		cmccLayout = (LinearLayout) findViewById(R.id.pay_order_cmcc_lyt);
		cmccLayout.setOnClickListener(this);

		alipayTextView = (TextView) findViewById(R.id.pay_order_alipay_tv);
		bankCardTextView = (TextView) findViewById(R.id.pay_order_bankcard_tv);
		phoneCardTextView = (TextView) findViewById(R.id.pay_order_phonecard_tv);
		alipayTip1View = (TextView) findViewById(R.id.pay_order_alipay_tv_tip1);
		bankCardTip1View = (TextView) findViewById(R.id.pay_order_bankcard_tv_tip1);
		phoneCardTip1View = (TextView) findViewById(R.id.pay_order_phonecard_tv_tip1);
		alipayTip2View = (TextView) findViewById(R.id.pay_order_alipay_tv_tip2);
		bankCardTip2View = (TextView) findViewById(R.id.pay_order_bankcard_tv_tip2);
		phoneCardTip2View = (TextView) findViewById(R.id.pay_order_phonecard_tv_tip2);

		if (goodId == 7 || goodId == 50) {
			cmccLayout.setVisibility(View.VISIBLE);
		} else {
			cmccLayout.setVisibility(View.GONE);
		}
		// Goods 6, 10, 28, 27, 26 and 100002 hide the phone card row; for any other good the row
		// keeps the visibility set in the layout.
		if (goodId == 6
				|| goodId == 10
				|| goodId == 28
				|| goodId == 27
				|| goodId == 26
				|| goodId == 100002) {
			phoneCardLayout.setVisibility(View.GONE);
		}
		if (SwitchManager.mmSwitchOff) {
			cmccLayout.setVisibility(View.GONE);
		}
		cmccLayout.setVisibility(View.GONE);
	}

    // Fills in the order title and price for the current good.
    private void initOrder() {
        // Titles come in families: 4 to 7 use shop_title, 50 and 8 to 10 use shopvip_title, and 26
        // to 28 use shopdiscount_title, while 10001, 10002 and 100002 use a single label. Every
        // price goes through the pay_order_price format string. An id that matches no branch, such
        // as 11, leaves both views with their layout text.
        if (goodId == 4) {
            timeView.setText(getString(R.string.shop_title) + getString(R.string.shop_one_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_one_price)));
        } else if (goodId == 5) {
            timeView.setText(getString(R.string.shop_title) + getString(R.string.shop_three_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_three_price)));
        } else if (goodId == 6) {
            timeView.setText(getString(R.string.shop_title) + getString(R.string.shop_twelve_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_twelve_price)));
        } else if (goodId == 7) {
            timeView.setText(getString(R.string.shop_title) + getString(R.string.shop_7_days));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_7days_price)));
        } else if (goodId == 50) {
            timeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_3day));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_3day_price)));
        } else if (goodId == 8) {
            timeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_1month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_1m_price)));
        } else if (goodId == 9) {
            timeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_3month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_3m_price)));
        } else if (goodId == 10) {
            timeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_12month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_12m_price)));
        } else if (goodId == 28) {
            timeView.setText(getString(R.string.shopdiscount_title) + getString(R.string.shop_twelve_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopdiscount_12m_price)));
        } else if (goodId == 27) {
            timeView.setText(getString(R.string.shopdiscount_title) + getString(R.string.shop_three_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopdiscount_3m_price)));
        } else if (goodId == 26) {
            timeView.setText(getString(R.string.shopdiscount_title) + getString(R.string.shop_one_month));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopdiscount_1m_price)));
        } else if (goodId == 10001) {
            timeView.setText(getString(R.string.shopmass_packet));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopmass_packet_price)));
        } else if (goodId == 10002) {
            timeView.setText(getString(R.string.shopmass_flower));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopmass_flower_price)));
        } else if (goodId == 100002) {
            log.debug("GOOD_ID_VIEW_SINGLE_CONTACT");
            timeView.setText(getString(R.string.shopmass_single_contact));
            priceView.setText(getString(R.string.pay_order_price, getString(R.string.shopmass_single_contact_price)));
        }
    }

	/**
	 * Uses result code 1, the same code as success, so the caller must read PAY_RESULT (3 here, 1
	 * on success) to tell the two apart. Both the header back arrow and the hardware back key lead
	 * here.
	 */
	private void cancelPay() {
		Intent intent = new Intent();
		intent.putExtra("PAY_RESULT", 3);
		setResult(1, intent);
		finish();
	}

	@Override
	public void onPayResult(int result) {
		// finish() does not end this method, so the success event is still posted through
		// BaseApplication after the activity is marked as finishing.
		if (result == 1) {
			ToastUtil.show(this, "购买成功");
			Intent intent = new Intent();
			intent.putExtra("PAY_RESULT", 1);
			setResult(1, intent);
			finish();
			log.debug("post event PAY_GIFT_SUCCESS");
			BaseApplication.postEvent(new MyEvent("PAY_GIFT_SUCCESS"));
			return;
		}
		// Failure and cancellation only show a toast and leave the screen open, so the user can
		// try another channel.
		if (result == 2) {
			ToastUtil.show(this, "支付失败");
			return;
		}
		if (result == 3) {
			ToastUtil.show(this, "支付取消");
		}
	}

	@Override
	public void onClick(View v) {
		// Each row is identified by comparing references with the views bound in initViews, so
		// onClick is only meaningful after initViews has run.
		if (v == mBackView) {
			cancelPay();
		} else if (v == wechatLayout) {
			// Routing depends on the good. Goods 10001 and 10002 go through payMassMsg with
			// massMsgId, and 100002 goes through payForUser with uid and price from the intent.
			// Every other good goes through pay with the id alone; for example, goodId 9 here
			// calls pay(9, "WX"). The Alipay and bank branches below repeat this split with their
			// own channel codes.
			if (goodId == 10001 || goodId == 10002) {
				payMassMsg(goodId, "WX", massMsgId);
			} else if (goodId==100002) {
				payForUser(uid, goodId, "WX", price);
			} else{
				pay(goodId, "WX");
			}
		} else if (v == alipayLayout) {
			AnalyticsUtil.logEvent(this, "EVENT_PAY_ALIPAY");
			if (goodId == 10001 || goodId == 10002) {
				payMassMsg(goodId, "ALIPAY", massMsgId);
			} else if (goodId==100002) {
				payForUser(uid, goodId, "ALIPAY", price);
			} else{
				pay(goodId, "ALIPAY");
			}
		} else if (v == bankCardLayout || v == creditCardLayout) {
			AnalyticsUtil.logEvent(this, "EVENT_PAY_BANK");
			if (goodId == 10001 || goodId == 10002) {
				payMassMsg(goodId, "B_TCL", massMsgId);
			} else if (goodId==100002) {
				payForUser(uid, goodId, "B_TCL", price);
			} else {
				pay(goodId, "B_TCL");
			}
		} else if (v == phoneCardLayout) {
			AnalyticsUtil.logEvent(this, "EVENT_PAY_CARD");
			// Only GOOD_ID and MASS_MSG_ID are forwarded, not UID or PRICE. This activity then
			// finishes without calling setResult, so the phone card flow carries the rest of the
			// purchase.
			Intent intent = new Intent().setClass(this, PayCardActivity.class);
			intent.putExtra("GOOD_ID", goodId);
			intent.putExtra("MASS_MSG_ID", massMsgId);
			startActivity(intent);
			finish();
		} else if (v == cmccLayout) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Keeps the soft keyboard from opening when the screen appears.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Each extra is read on its own. Bundle.getInt returns 0 for a missing key, so the same 0
		// results whether the extras bundle or just the key is absent.
		goodId = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("GOOD_ID");
		massMsgId = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("MASS_MSG_ID");
		uid = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("UID");
		price = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("PRICE");

		log.debug("goodId=" + goodId);
		log.debug("massMsgId=" + massMsgId);
		// A missing GOOD_ID extra yields 0 and lands in this branch, as does any negative id.
		if (goodId <= 0) {
			ToastUtil.show(this, "出错了");
			finish();
		}

		// This must run before initOrder, because it binds timeView and priceView, which
		// initOrder writes to.
		initViews();
        initOrder();
		AnalyticsUtil.logEvent(this, "EVENT_PAY_OPEN");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through cancelPay so the caller receives PAY_RESULT 3. Returning true
		// consumes the event, so the default back handling does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancelPay();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
