/*
 * Lets the user pay for an item, chosen by the GOOD_ID extra, with a prepaid phone card. onCreate
 * reads the item id and an optional MASS_MSG_ID, binds the views, and then initOrder fills in the
 * order label and price and builds the card-type spinner. Each selection then drives the tip text
 * and the red-highlighted price line through onItemSelected and updatePriceTip. Submitting checks
 * the serial number and password fields and passes the chosen card code to phoneCardPay, inherited
 * from PaySupport. The back arrow and the hardware back key both close the screen through
 * finishWithResult.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.quadetra.miliantc.adapter.SpinnerAdapter;
import cn.quadetra.miliantc.app.PaySupport;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayCardActivity extends PaySupport implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private final Logger log = Logger.getLogger(PayCardActivity.class);

    /**
     * goodId picks the order text, the price and which card types are offered; massMsgId is passed
     * on to the payment only when it is positive.
     */
    private int goodId, massMsgId;
    ImageView backButton;
    TextView tipView, titleView;
    TextView orderTimeView, orderPriceView, priceView;
    Spinner cardTypeSpinner;
    EditText serialNumberEdit, passwordEdit;
    Button submitButton;


    /* ----------------------------------- OnCreate ----------------------------------- */

    @Override
    protected void onCreate(Bundle bundle) {
        // The no-title feature has to be requested before any content view is set, so it comes
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        setContentView(R.layout.activity_paycard);
        // Keeps the soft keyboard closed when the screen opens, even though it has two text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A missing extras bundle gives 0, and so does a missing key, because Bundle.getInt
        // defaults to 0; either way the goodId check below treats the item as invalid.
        goodId = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("GOOD_ID");
        massMsgId = getIntent().getExtras() == null ? 0 : getIntent().getExtras().getInt("MASS_MSG_ID");
        if (goodId <= 0) {
            ToastUtil.showToast(this, "出错了");
            finish();
        }

        // The views must be bound first, because initOrder writes into them and would
        // otherwise hit null fields.
        initViews();
        initOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    private void initViews() {
        backButton = (ImageView) findViewById(R.id.paycard_header_iv_back);
        backButton.setOnClickListener(this);
        tipView = (TextView) findViewById(R.id.paycard_type_tv_tip);
        titleView = (TextView) findViewById(R.id.paycard_header_tv_title);

        orderTimeView = (TextView) findViewById(R.id.paycard_order_time);
        orderPriceView = (TextView) findViewById(R.id.paycard_order_price);

        priceView = (TextView) findViewById(R.id.paycard_tv_price);

        cardTypeSpinner = (Spinner) findViewById(R.id.paycard_sp_type);

        serialNumberEdit = (EditText) findViewById(R.id.paycard_edit_et_serialnumber);
        passwordEdit = (EditText) findViewById(R.id.paycard_edit_et_password);

        submitButton = (Button) findViewById(R.id.paycard_btn_submit);

        submitButton.setOnClickListener(this);
    }

    /**
     * Maps goodId to an order label and a formatted price. An id outside the listed branches
     * leaves both views with whatever the layout put in them. The price resources chosen here must
     * match those in updatePriceTip, or the header and the highlighted tip will disagree.
     */
    private void initOrder() {
        if (goodId == 4) {
            orderTimeView.setText(getString(R.string.shop_title) + getString(R.string.shop_one_month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_one_price)));
        } else if (goodId == 5) {
            orderTimeView.setText(getString(R.string.shop_title) + getString(R.string.shop_three_month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_three_price)));
        } else if (goodId == 6) {
            orderTimeView.setText(getString(R.string.shop_title) + getString(R.string.shop_twelve_month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_twelve_price)));
        } else if (goodId == 7) {
            orderTimeView.setText(getString(R.string.shop_title) + getString(R.string.shop_7_days));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shop_7days_price)));
        } else if (goodId == 50) {
            orderTimeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_3day));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_3day_price)));
        } else if (goodId == 8) {
            orderTimeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_1month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_1m_price)));
        } else if (goodId == 9) {
            orderTimeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_3month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_3m_price)));
        } else if (goodId == 10) {
            orderTimeView.setText(getString(R.string.shopvip_title) + getString(R.string.shopvip_12month));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopvip_12m_price)));
        } else if (goodId == 10001) {
            orderTimeView.setText(getString(R.string.shopmass_packet));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopmass_packet_price)));
        } else if (goodId == 10002) {
            orderTimeView.setText(getString(R.string.shopmass_flower));
            orderPriceView.setText(getString(R.string.pay_order_price, getString(R.string.shopmass_flower_price)));
        }

        // Each spinner row is a map whose "key" is the card code sent to the payment and whose
        // "value" is the localized label.
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        Map<String, String> szxMap = new HashMap<String, String>();
        szxMap.put("key", "SZX");
        szxMap.put("value", getString(R.string.pay_card_szx));
        data.add(szxMap);
        Map<String, String> unicomMap = new HashMap<String, String>();
        unicomMap.put("key", "UNICOM");
        unicomMap.put("value", getString(R.string.pay_card_unicom));
        data.add(unicomMap);
        // Telecom cards are offered only for items other than 7, 10001 and 10002. For example,
        // goodId 7 gives a two-row spinner (SZX, UNICOM), while goodId 4 gives three rows.
        if (goodId != 7 && goodId != 10001 && goodId != 10002) {
            Map<String, String> telecomMap = new HashMap<String, String>();
            telecomMap.put("key", "TELECOM");
            telecomMap.put("value", getString(R.string.pay_card_telecom));
            data.add(telecomMap);
        }
        SpinnerAdapter adapter = new SpinnerAdapter(this, data);
        cardTypeSpinner.setAdapter(adapter);
        cardTypeSpinner.setSelection(0);
        cardTypeSpinner.setOnItemSelectedListener(this);

        // Fills the price tip for the first row straight away, so the line is not empty before the
        // spinner reports any selection.
        updatePriceTip("SZX");
    }

    /**
     * Looks up the same price as initOrder and the label for the given card code, and formats both
     * into pay_card_price_tip. An unknown goodId or card code puts an empty string in its place in
     * the message.
     */
    private void updatePriceTip(String cardType) {
        String price = "";
        String type = "";

        if (goodId == 4) {
            price = getString(R.string.shop_one_price);
        } else if (goodId == 5) {
            price = getString(R.string.shop_three_price);
        } else if (goodId == 6) {
            price = getString(R.string.shop_twelve_price);
        } else if (goodId == 7) {
            price = getString(R.string.shop_7days_price);
        } else if (goodId == 50) {
            price = getString(R.string.shopvip_3day_price);
        } else if (goodId == 8) {
            price = getString(R.string.shopvip_1m_price);
        } else if (goodId == 9) {
            price = getString(R.string.shopvip_3m_price);
        } else if (goodId == 10) {
            price = getString(R.string.shopvip_12m_price);
        } else if (goodId == 10001) {
            price = getString(R.string.shopmass_packet_price);
        }else if (goodId == 10002) {
            price = getString(R.string.shopmass_flower_price);
        }

        if (cardType.equals("SZX")) {
            type = getString(R.string.pay_card_szx);
        } else if (cardType.equals("UNICOM")) {
            type = getString(R.string.pay_card_unicom);
        } else if (cardType.equals("TELECOM")) {
            type = getString(R.string.pay_card_telecom);
        }

        String priceTip = getResources().getString(R.string.pay_card_price_tip, price, type);
        // The highlighted range is located by the first "为" and the first "元" in the formatted
        // text, so the tip resource has to keep those characters around the price.
        int start = priceTip.indexOf("为");
        int end = priceTip.indexOf("元");

        SpannableStringBuilder style = new SpannableStringBuilder(priceTip);
        // The span runs from just after "为" up to and including "元". For example, in "A为30元B"
        // start is 1 and end is 4, so indices 2 to 4 ("30元") turn red.
        style.setSpan(new ForegroundColorSpan(Color.RED), start + 1, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(style);
    }

    /**
     * Only emptiness is checked: a field holding just spaces passes. Each failed check shows a
     * toast and stops before any payment call.
     */
    private void submitPayment() {
        String serialNumber = serialNumberEdit.getText().toString();
        if (TextUtils.isEmpty(serialNumber)) {
            ToastUtil.showToast(this, "请输入序列号");
            return;
        }

        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, "请输入密码");
            return;
        }

        // Each spinner item is a map built in initOrder, so "key" is one of "SZX", "UNICOM"
        // or "TELECOM".
        @SuppressWarnings("unchecked")
        String cardType = ((Map<String, String>) cardTypeSpinner.getSelectedItem()).get("key");

        // A non-positive id is sent as null. Otherwise it becomes its decimal string, so 12 is
        // sent as "12".
        String massMsgId = null;
        if (this.massMsgId > 0) {
            massMsgId = this.massMsgId+"";
        }

        phoneCardPay(goodId, cardType, serialNumber, password, massMsgId);
    }

    /**
     * Both exit paths set RESULT_FIRST_USER with PAY_RESULT 3, so the caller gets the same answer
     * whether the arrow or the back key was used.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("PAY_RESULT", 3);
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity against the fields bound in initViews, so only those two
        // views trigger anything.
        if (view == backButton) {
            finishWithResult();
        } else if (view == submitButton) {
            submitPayment();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the selected item rather than using position, so the card code comes from the row
        // map. The SZX tip wording differs for goodId 7.
        @SuppressWarnings("unchecked")
        String cardType = ((Map<String, String>) cardTypeSpinner.getSelectedItem()).get("key");

        if (cardType.equals("SZX")) {
            if (goodId == 7) {
                tipView.setText("移动充值卡仅支持全国卡或广东、浙江地方卡");
            } else {
                tipView.setText("移动充值卡仅支持全国卡或广东、浙江、福建地方卡");
            }
        } else if (cardType.equals("UNICOM")) {
            tipView.setText("联通充值卡仅支持全国卡，不支持地方卡");
        } else if (cardType.equals("TELECOM")) {
            tipView.setText("电信充值卡仅支持面额为50元和100元的全国卡");
        }

        updatePriceTip(cardType);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here so that it goes through finishWithResult. Every
        // other key falls through to the superclass.
        boolean handled = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            finishWithResult();
            handled = true;
            break;
        }
        return handled ? handled : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
