/*
 * Collects the profile details a third-party login needs, then sends that login.
 * BaseApplication.platform selects the source: 2 is logged as QQ and 3 as Weibo. For QQ, the open
 * id leads to a user-info request. showCompleteView then opens a sex page or a birthday page in
 * R.id.container, both kept on the fragment back stack. The header title and confirm button are
 * kept in step with whichever page is on top. The confirm button builds the birthday and asks for
 * confirmation. The loginWith methods pack birthday, sex, open id, header and device IMEI into a
 * Login3Been and run ThirdPartyLoginTask.
 */
package cn.quadetra.miliantc;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.LoginSupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ThirdPartyLoginTask;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Login3Been;
import cn.quadetra.miliantc.beens.Qinfo;
import cn.quadetra.miliantc.beens.Wbinfo;
import cn.quadetra.miliantc.fragment.CompleteBirthdayFragment;
import cn.quadetra.miliantc.fragment.CompleteSexFragment;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class CompleteInfoActivity extends LoginSupport implements
        View.OnClickListener {

    final Logger log = Logger.getLogger(CompleteInfoActivity.class);
    Button confirmButton;
    ImageView backButton;
    TextView titleView;
    /**
     * Sent as the birthday in every login request; it keeps this starting value until the confirm
     * button overwrites it.
     */
    String birthday = "1990-01-01";

    /**
     * Sent in place of the platform's sex whenever the platform reports 2; it starts at 0 until
     * something assigns it.
     */
    short defaultSex;

    /**
     * One of these two must be set for the current platform before showCompleteView runs, since it
     * reads them without a null check.
     */
    Qinfo qinfo;
    Wbinfo weiboInfo;

    /**
     * With only one page on the back stack, popping it would leave the container empty, so the
     * activity finishes instead. Two pages are the sex page under the birthday page: back returns
     * to the sex page and its header.
     */
    private void goBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            titleView.setText(R.string.sex);
            confirmButton.setVisibility(View.GONE);
        }
    }

    /**
     * qinfo or weiboInfo must already be set for the current platform. A sex of 2 opens the sex
     * page first; any other value goes straight to the birthday page. Other platform values show
     * nothing.
     */
    final void showCompleteView() {
        if (isActive) {
            getUiHelper().cancel();
        }
        if (BaseApplication.platform == 2) {
            log.debug("setCompleteView PLATFORM_QQ");
            if (qinfo.getSex() == 2) {
                showSexPage();
            } else {
                showBirthdayPage();
            }
        } else if (BaseApplication.platform == 3) {
            log.debug("setCompleteView PLATFORM_WEIBO");
            if (weiboInfo.getSex() == 2) {
                showSexPage();
            } else {
                showBirthdayPage();
            }
        }
    }

    /**
     * Sets platform to 2 before checking qinfo, so the flag stays 2 even when the toast path is
     * taken. The request is sent asynchronously, and its result is handled by ThirdPartyLoginTask.
     */
    public void loginWithQq(final Qinfo qinfo) {
        BaseApplication.platform = 2;
        HeadBeen headBean = HeadBuilder.buildHeadForUid(this, 0);
        if (qinfo != null) {
            Login3Been loginBeen = new Login3Been();
            loginBeen.setBrithday(birthday);
            // A reported sex of 2 is never forwarded; defaultSex takes its place, and any other
            // value passes through unchanged.
            if (qinfo.getSex() != 2) {
                loginBeen.setSex(qinfo.getSex());
            } else {
                loginBeen.setSex(defaultSex);
            }
            log.debug("qq nick:" + qinfo.getNickname());
            log.debug("qq id:" + qinfo.getOpenid());
            log.debug("qq sex:" + qinfo.getSex());
            loginBeen.setOpenid(qinfo.getOpenid());
            loginBeen.setHeadBeen(headBean);
            loginBeen.setQinfo(qinfo);
            loginBeen.setImei(AppStore.getImei(this));
            new ThirdPartyLoginTask(this).execute(loginBeen);
        } else {
            ToastUtil.show(this, "登陆失败");
        }
    }

    /**
     * Unlike the QQ path, platform is switched to 3 only when wbinfo is present, and the Weibo id
     * becomes the open id.
     */
    public void loginWithWeibo(Wbinfo wbinfo) {
        if (wbinfo != null) {
            BaseApplication.platform = 3;
            HeadBeen headBean = HeadBuilder.buildHeadForUid(this, 0);
            Login3Been loginBeen = new Login3Been();
            loginBeen.setOpenid(wbinfo.getId());
            if (wbinfo.getSex() != 2) {
                loginBeen.setSex(wbinfo.getSex());
            } else {
                loginBeen.setSex(defaultSex);
            }
            loginBeen.setBrithday(birthday);
            loginBeen.setHeadBeen(headBean);
            loginBeen.setWbinfo(wbinfo);
            loginBeen.setImei(AppStore.getImei(this));
            log.debug("LOGIN for milian。。。。。。。。。。。");
            new ThirdPartyLoginTask(this).execute(loginBeen);
        } else {
            ToastUtil.show(this, "登陆出错");
        }
    }

    /**
     * The shown birthday is the one just built in onClick. Confirming hands control to
     * ConfirmDialogListener, and cancelling only dismisses.
     */
    protected void showBirthdayConfirm(String birthday) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您选择的生日是" + birthday + "，提交后不可更改。");
        builder.setPositiveButton("确认", new ConfirmDialogListener(
                CompleteInfoActivity.this));
        builder.setNegativeButton("取消", new DismissDialogListener(
                CompleteInfoActivity.this));
        builder.create().show();
    }

    @Override
    public void onQqOpenId(String openId) {
        log.debug("onQQLoginSuccess QQ openid:" + openId);
        // User info is requested only with a live session. The QQ token from that session
        // authorizes the UserInfo call, and QqUserInfoListener receives the result together with
        // this open id.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listenerInfo = new QqUserInfoListener(this, openId);
            // 获取用户信息
            QQToken qqToken = mTencent.getQQToken();
            UserInfo info = new UserInfo(CompleteInfoActivity.this, qqToken);
            info.getUserInfo(listenerInfo);
        } else {
            log.debug("onQQLoginSuccess mTencent is null");
        }
    }

    @Override
    public void onLoginFailed() {
        log.debug("LOGIN failed  do nothing。。。。。。。。。。。");
    }

    /**
     * Hides the confirm button because the choice on this page is reported through
     * SexSelectListener, not through the header button.
     */
    public void showSexPage(){
        titleView.setText(R.string.sex);
        confirmButton.setVisibility(View.GONE);
        CompleteSexFragment fragment = CompleteSexFragment.newInstance(new SexSelectListener(this));
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        // Each page replaces the container and is pushed on the back stack, which is how goBack
        // and onKeyDown count pages. Allowing state loss keeps a commit made after the state was
        // saved from throwing, at the cost of that transaction not being restored.
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public void showBirthdayPage() {
        titleView.setText(R.string.birthday);
        // Only the birthday page shows the confirm button, whose click reads the picker's values
        // in onClick.
        confirmButton.setVisibility(View.VISIBLE);
        CompleteBirthdayFragment fragment = CompleteBirthdayFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            goBack();
        } else if (v == confirmButton) {
            // Joins the picker's static year, month and day with hyphens exactly as stored, so any
            // zero padding must already be present in those values.
            birthday = CompleteBirthdayFragment.year + "-" +
                    CompleteBirthdayFragment.month + "-" +
                    CompleteBirthdayFragment.day;
            log.debug("birthday:"+birthday);
            showBirthdayConfirm(birthday);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the window
        // starts without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getUiHelper().setup();
        setContentView(R.layout.activity_completeinfo);
        confirmButton = (Button) findViewById(R.id.completeinfo_header_btn_save);
        confirmButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.completeinfo_header_iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.completeinfo_header_tv_title);

        // Only the QQ path starts a login here; the Weibo path just logs, and its profile must
        // reach loginWithWeibo some other way.
        if (BaseApplication.platform == 2) {
            log.debug(" PLATFORM_QQ");
            loginQq();
        } else if (BaseApplication.platform == 3) {
            log.debug(" PLATFORM_WEIBO");
        }
        // The wait dialog stays up until showCompleteView cancels it.
        if (isActive) {
            getUiHelper().show();//显示UI等待框
        }
        startLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isFinish = true;
        // super always runs first. At the last page the activity finishes and the key is reported
        // unhandled; above it, back pops the birthday page and the sex page's header returns.
        super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    finish();
                    isFinish = false;
                } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    titleView.setText(R.string.sex);
                    confirmButton.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return isFinish;
    }
}
