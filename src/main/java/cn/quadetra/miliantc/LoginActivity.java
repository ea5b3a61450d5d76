/*
 * Drives the login screen: on create it adds a launcher fragment, runs the IMEI and switch
 * requests, and 1.2 seconds later starts an auto-login that picks a route from the saved login
 * type. QQ, Sina and IMEI registration build a Login3Been and run it in a ThirdPartyLoginTask,
 * while IMEI and MLID logins build a LoginBeen and pass it to queryUserInfo or loginRequest from
 * LoginSupport. Each route first sets the static BaseApplication.platform to 2, 3 or 4, and
 * onUserNotExist reads it to choose between CompleteInfoActivity and a failure toast. A failed
 * login posts an ImeiCheckRunnable one second later, and all fragments swap inside
 * launcher_container on one back stack.
 */
package cn.quadetra.miliantc;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import cn.quadetra.miliantc.app.BaseApplication;
import cn.quadetra.miliantc.app.AccountHelper;
import cn.quadetra.miliantc.app.LoginSupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ReportHelper;
import cn.quadetra.miliantc.app.SwitchManager;
import cn.quadetra.miliantc.app.ThirdPartyLoginTask;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.Kinfo;
import cn.quadetra.miliantc.beens.Login3Been;
import cn.quadetra.miliantc.beens.LoginBeen;
import cn.quadetra.miliantc.data.LoginIMEIConfig;
import cn.quadetra.miliantc.data.LoginMlConfig;
import cn.quadetra.miliantc.data.LoginQQConfig;
import cn.quadetra.miliantc.data.LoginSinaConfig;
import cn.quadetra.miliantc.fragment.LauncherFragment;
import cn.quadetra.miliantc.fragment.LoginFragmentComplete;
import cn.quadetra.miliantc.fragment.LoginFragmentSex;
import cn.quadetra.miliantc.fragment.LoginMlFragment;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.LoginType;
import cn.quadetra.miliantc.logintype.HeadBuilder;

/**
 * The overridden hooks onQqOpenId, onLoginFailed, onLoginFailedTips and onUserNotExist come from
 * LoginSupport; loginImei, loginMlid, registerImei and the show methods are public or
 * package-level so other classes can call them.
 */
public class LoginActivity extends LoginSupport {

    final Logger log = Logger.getLogger(LoginActivity.class);

    private void loginQq(String openid) {
        // Platform 2 marks a QQ login; onUserNotExist checks it to send a user with no account to
        // CompleteInfoActivity.
        BaseApplication.platform = 2;
        HeadBeen headBeen = HeadBuilder.buildHeadForUid(this, 0);
        Login3Been login3Been = new Login3Been();
        login3Been.setOpenid(openid);
        login3Been.setHeadBeen(headBeen);
        login3Been.setImei(AppStore.getImei(this));
        // Runs on AsyncTask's shared thread pool rather than the default serial executor, so it
        // does not wait in line behind other tasks.
        new ThirdPartyLoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, login3Been);
    }

    private void loginSina(String openid) {
        // Platform 3 marks Sina; the request has the same shape as QQ, with the Sina uid from
        // autoLogin carried in the openid field.
        BaseApplication.platform = 3;
        HeadBeen headBeen = HeadBuilder.buildHeadForUid(this, 0);
        Login3Been login3Been = new Login3Been();
        login3Been.setOpenid(openid);
        login3Been.setHeadBeen(headBeen);
        login3Been.setImei(AppStore.getImei(LoginActivity.this));
        new ThirdPartyLoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, login3Been);

    }


    private void showLauncher() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Only the enter and pop-exit animations are set; the zeros leave exit and pop-enter
        // without animation.
        beginTransaction.setCustomAnimations(R.anim.fragment_in_from_down, 0, 0, R.anim.fragment_out_to_up);
        LauncherFragment launcher = LauncherFragment.newInstance();
        beginTransaction.add(R.id.launcher_container, launcher);
        // This first entry is the one onKeyDown counts: while it is the only entry, Back finishes
        // the activity.
        beginTransaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved, at the cost of the change being lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    final void showMlDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        LoginMlFragment dialog = LoginMlFragment.newInstance();
        // DialogFragment.show commits the given transaction itself under the tag "dialog".
        dialog.show(ft, "dialog");
    }

    /**
     * Picks the login route from the saved login type: QQ, Sina, IMEI or MLID. Any other value, or
     * a config missing its id or password, ends in onAutoLoginFailed.
     */
    final void autoLogin() {
        int loginType = AppStore.getLoginType(this);
        if (loginType == LoginType.qq)
        {
            log.debug("auto login QQ");
            LoginQQConfig config = AppStore.getLoginQQConfig(this);//从本地配置读取保存的数据
            if (config != null && config.getOpenid() != null)
            {
                log.debug("auto login QQ：" + config.getOpenid());
                loginQq(config.getOpenid());
            } else
            {
                log.debug("auto login QQ：config null");
                onAutoLoginFailed();
            }
        } else if (loginType == LoginType.sina)
        {
            log.debug("auto login SINA");
            LoginSinaConfig config = AppStore.getLoginSinaConfig(this);//从本地配置读取保存的数据
            if (config != null && config.getUid() != null)
            {
                log.debug("auto login SINA：" + config.getUid());
                loginSina(config.getUid());
            } else
            {
                log.debug("auto login SINA：config null");
                onAutoLoginFailed();
            }
        } else if (loginType == LoginType.imei)
        {
            log.debug("auto login IMEI");
            LoginIMEIConfig config = AppStore.getLoginIMEIConfig(this);//从本地配置读取保存的数据
            if (config != null && config.getMlId() != null && config.getPwd() != null)
            {
                log.debug("auto login IMEI：" + config.getMlId());
                // A saved IMEI config whose auto-login flag is off means the user logged out, so
                // it falls to the IMEI check instead of logging in.
                if (config.isAutoLogin())
                {
                    log.debug("auto login IMEI launch................");
                    String pwd = config.getPwd();
                    // Passwords of six characters or fewer are given a fixed suffix and passed
                    // through Encoder.encode, while longer ones are sent as stored; for example a
                    // 6-character password is encoded and a 32-character one is not.
                    if (pwd != null && pwd.length() <= 6)
                    {
                        pwd = Encoder.encode(pwd + "vendor.example");
                    }
                    loginImei(config.getMlId(), pwd, false);
                } else
                {
                    log.debug("auto login cancel , user had logout ...................");
                    onAutoLoginFailed();
                }
            } else
            {
                log.debug("auto login IMEI：config null");
                onAutoLoginFailed();
            }
        } else if (loginType == LoginType.mlid)
        {
            log.debug("auto login MLID");
            LoginMlConfig config = AppStore.getLoginMlConfig(this);//从本地配置读取保存的数据
            if (config != null && config.getMlid() != null && config.getPwd() != null)
            {
                log.debug("auto login MLID：" + config.getMlid());
                if (config.isAutoLogin())
                {
                    log.debug("auto login MLID launch................");
                    String pwd = config.getPwd();
                    if (pwd != null && pwd.length() <= 6)
                    {
                        pwd = Encoder.encode(pwd + "vendor.example");
                    }
                    // The MLID route ends in loginRequest, while the IMEI route above ends in
                    // queryUserInfo.
                    loginMlid(config.getMlid(), pwd, false);
                } else
                {
                    log.debug("auto login MLID cancel , user had logout ...................");
                    onAutoLoginFailed();
                }
            } else
            {
                log.debug("auto login MLID：config null");
                onAutoLoginFailed();
            }
        } else
        {
            log.debug("auto login NOT MATCH");
            onAutoLoginFailed();
        }

    }

    private void onAutoLoginFailed() {
        log.debug("autoLoginFailed  ---> checkIMEI()");
        // new Handler() binds to the looper of the calling thread, so this must run on a thread
        // with a looper, as the main thread has; the IMEI check then runs one second later.
        new Handler().postDelayed(new ImeiCheckRunnable(this), 1000);
    }

    @Override
    public void onQqOpenId(String openid) {
        ToastUtil.show(this, "QQ授权成功");
        // Reuses the same QQ path as auto-login, now with the openid from a fresh authorization.
        loginQq(openid);
    }

    public void loginImei(String mlId, String pwd, boolean autoLogin) {
        // Platform 4 is shared with MLID logins and IMEI registration, so onUserNotExist cannot
        // tell these apart.
        BaseApplication.platform = 4;
        HeadBeen headBeen = HeadBuilder.buildHeadForUid(this, 0);
        LoginBeen loginBeen = new LoginBeen();
        loginBeen.setHeadBeen(headBeen);
        loginBeen.setMlId(mlId);
        loginBeen.setPwd(pwd);
        log.debug("login4IMEI  for milian。。。。。。。。。。。");
        // IMEI logins go through queryUserInfo rather than loginRequest; both are inherited from
        // LoginSupport.
        queryUserInfo(loginBeen);
    }

    public void loginMlid(String mlId, String pwd, boolean autoLogin) {
        BaseApplication.platform = 4;
        HeadBeen headBeen = HeadBuilder.buildHeadForUid(this, 0);
        LoginBeen loginBeen = new LoginBeen();
        loginBeen.setHeadBeen(headBeen);
        loginBeen.setMlId(mlId);
        loginBeen.setPwd(pwd);
        log.debug("login4MLID  for milian。。。。。。。。。。。");
        loginRequest(loginBeen);
    }

    @Override
    public void onLoginFailed() {
        ToastUtil.show(this, R.string.login_failed);
        log.debug("LOGIN failed  do nothing  ,let user try again");
        // A failed login falls back to the same delayed IMEI check as a failed auto-login.
        onAutoLoginFailed();
    }

    @Override
    public void onLoginFailedTips() {
        log.debug("LOGIN failed  do nothing  , show tips 2 user");
        ToastUtil.show(this, "账号或密码不正确");
        // Shows the sex fragment with type 3 in place of whatever launcher_container holds.
        showSexFragment(3);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showSexFragment(int type) {
        // isDestroyed exists only from API 17, so older devices skip the check; on newer ones a
        // destroyed activity gets no fragment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.isDestroyed())
        {
            try
            {
                // Pops the top back-stack entry before pushing the new one so repeated calls do
                // not grow the stack; the IllegalStateException that popping can throw after the
                // state is saved is swallowed.
                getSupportFragmentManager().popBackStack();
            } catch (IllegalStateException e)
            {
            }
            LoginFragmentSex fragment = LoginFragmentSex.newInstance(type);
            // The listener gets this activity so choices made in the fragment can call back into
            // it.
            fragment.setListener(new LoginOptionListener(this));
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.fragment_in_from_down, 0, 0, R.anim.fragment_out_to_up);
            beginTransaction.replace(R.id.launcher_container, fragment);
            beginTransaction.addToBackStack(null);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showCompleteFragment(int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !this.isDestroyed())
        {
            // Unlike showSexFragment, nothing is popped first, so this entry goes on top and the
            // back stack then holds more than one entry.
            LoginFragmentComplete fragment = LoginFragmentComplete.newInstance(type);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.fragment_in_from_down, 0, 0, R.anim.fragment_out_to_up);
            beginTransaction.replace(R.id.launcher_container, fragment);
            beginTransaction.addToBackStack(null);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * QQ和新浪登录时用户不存在则跳转完善资料；<br/>
     * IMEI登录时提示登录失败
     */
    @Override
    public void onUserNotExist() {
        log.debug("loginUserNotExist");
        if (BaseApplication.platform == 2 || BaseApplication.platform == 3)
        {//qq or sina
            log.debug("qq or sina :loginUserNotExist --- go to completeInfo");
            Intent intent = new Intent();
            intent.setClass(this, CompleteInfoActivity.class);
            startActivity(intent);
            // finish removes the login screen so Back from CompleteInfoActivity does not return
            // here.
            finish();
        } else if (BaseApplication.platform == 4)
        {//mliantc
            log.debug("imei :loginUserNotExist");
            // Both IMEI and MLID logins land here, show the toast and stay on this screen; any
            // other platform value does nothing.
            ToastUtil.show(this, R.string.login_failed);
        }
    }

    public void registerImei(Kinfo kinfo) {
        // Only a non-null kinfo whose sex is not 2 is registered; null or sex 2 shows an error
        // toast and sends nothing.
        if (kinfo != null && kinfo.getSex() != 2)
        {
            BaseApplication.platform = 4;
            HeadBeen headBeen = HeadBuilder.buildHeadForUid(this, 0);
            Login3Been login3Been = new Login3Been();
            login3Been.setOpenid(kinfo.getOpenid());
            login3Been.setSex(kinfo.getSex());
            login3Been.setBrithday(kinfo.getBrithday());
            login3Been.setHeadBeen(headBeen);
            // Sex and birthday are set as separate fields and the whole kinfo is attached as well.
            login3Been.setKinfo(kinfo);
            login3Been.setImei(AppStore.getImei(LoginActivity.this));
            log.debug("REGISTER IMEI for milian。。。。。。。。。。。");
            new ThirdPartyLoginTask(LoginActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, login3Been);
        } else
        {
            ToastUtil.show(this, "登陆出错");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        showLauncher();

        // The IMEI check and switch request start right away, while auto-login waits 1.2 seconds,
        // after the launcher fragment has been added.
        AccountHelper.checkImei(this, AppStore.getImei(this));
        SwitchManager.requestSwitch(this);
        new Handler().postDelayed(new AutoLoginRunnable(this), 1000 + 200);

        ReportHelper.reportActivate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown runs for every key, but its result is not used.
        super.onKeyDown(keyCode,event);
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            // With only the launcher entry left, Back finishes the activity and returns false; in
            // every other case true is returned, so the event counts as handled, other keys
            // included.
            if (backStackEntryCount == 1)
            {
                this.finish();
                return false;
            }
        }
        return true;
    }
}
