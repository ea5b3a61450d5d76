/*
 * Activity base for login screens: it starts the network login tasks, stores the session once a
 * login succeeds, launches QQ login, and looks up province and city ids from a Baidu location fix.
 * A successful login saves the platform, uid, user and chat server settings to AppStore, starts
 * the chat service, opens Main and closes itself. Location runs with a two-second scan span until
 * a province id is found, and then onbdLocation stops the client; onDestroy stops it as well. The
 * failure callbacks only log, and the QQ open id callback does nothing in this class.
 */
package cn.quadetra.miliantc.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.LoginBeen;
import cn.quadetra.miliantc.beens.ReqLogin;
import cn.quadetra.miliantc.data.XmppLoginConfig;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.tencent.tauth.Tencent;

import java.util.List;
import java.util.Map;

public class LoginSupport extends ActivitySupport {

	final Logger log = Logger.getLogger(LoginSupport.class);
	public BaiduLocationListener myListener;
	public LocationClient mLocationClient = null;

	private LocationMode tempMode = LocationMode.Battery_Saving;
	private String tempcoor = "gcj02";
	/**
	 * These ids are static, so values found by one lookup stay visible to every instance and to
	 * later lookups; a later lookup that matches nothing leaves the earlier value in place.
	 */
	public static int provinceId = 0;
	public static int cityId = 0;
	public static Tencent mTencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 请求登录
	 */
	public void loginRequest(LoginBeen loginBeen) {
		// 去登录网络交互获取用户共信息
		new MlLoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				loginBeen);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param loginBeen
	 */
	public void queryUserInfo(LoginBeen loginBeen) {
		// 去登录网络交互获取用户共信息
		new ImeiLoginTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				loginBeen);
	}

	/**
	 * ML登录成功，保存信息
	 */
	void onLoginSuccess(ReqLogin reqLogin) {
		// Without a user bean the login counts as failed and only a toast is shown. The IM block
		// is optional, and when it is absent any chat settings stored earlier are not overwritten.
		if (reqLogin.getUserBeen() != null) {
			AppStore.savePlatform(this, BaseApplication.platform);
			AppStore.saveLoginUid(this, reqLogin.getUserBeen().getUid());
			AppStore.saveMyUserBeen(this, reqLogin.getUserBeen());
			log.info("ReqLogin UserBeen:" + reqLogin.getUserBeen().toString());
			log.info("ReqLogin UserBeen uid:"
					+ reqLogin.getUserBeen().getUid());
			if (reqLogin.getIm() != null && reqLogin.getUserBeen() != null) {
				XmppLoginConfig loginConfig = new XmppLoginConfig();
				loginConfig.setXmppHost(reqLogin.getIm().getIp());
				loginConfig.setXmppPort(reqLogin.getIm().getPort());
				loginConfig.setDomain(reqLogin.getIm().getDomain());
				AppStore.saveXmppLoginConfig(this, loginConfig);
			} else {
				log.info("ReqLogin IM is null");
			}
			// The settings are written before the chat service starts and Main opens, so both find
			// them in AppStore; finish() then closes this screen.
			super.startChatService();
			Intent mainIntent = new Intent().setClass(this, Main.class);
			startActivity(mainIntent);
			finish();
		} else {
			log.info("ReqLogin UserBeen is null");
			ToastUtil.show(this, R.string.login_failed);
		}
	}

	public void onLoginFailed() {
		log.info("LOGIN failed  do nothing  ,let user try again");
	}

	public void onUserNotExist() {
		log.info("LOGIN loginUserNotExist, go to completeinfo activity and regist");
	}



	public void onLoginFailedTips() {
		log.info("LOGIN failed  do nothing  , show tips 2 user");
	}

	/**
	 * 腾讯 QQ登录
	 * */
	public void loginQq() {
		mTencent = Tencent.createInstance(getString(R.string.key_qq_app_id),
				getApplicationContext());
		// A still-valid QQ session skips the login dialog and goes straight to onQqOpenId with its
		// open id; otherwise QqLoginListener receives the result of the "all" scope request.
		if (!mTencent.isSessionValid()) {

			QqLoginListener mListener = new QqLoginListener(this);
			// 申请获得所有信息
			mTencent.login(this, "all", mListener);
			log.info("SDKQQAgentPrefFirstLaunch_SDK:"
					+ SystemClock.elapsedRealtime());
		} else {
			log.info("QQ已经登陆,获取用户信息-->login ML");
			onQqOpenId(mTencent.getOpenId());
		}
	}

	public void onQqOpenId(String openid) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	}

	public void startLocation() {
		// Any previous client is stopped before a new one replaces it, so repeated calls don't
		// leave two clients polling.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		mLocationClient = new LocationClient(this);
		myListener = new BaiduLocationListener(this);
		mLocationClient.registerLocationListener(myListener);
		startBaiduLocation();
	}

	/**
	 * 在省市列表中查找当前省份和城市id
	 */
	void onbdLocation(String strProvince, String strCity) {
		if (!TextUtils.isEmpty(strProvince)) {
			List<Map<String, String>> list = AreaXmlReader.readProvinces(this);
			if (list != null && list.size() > 0) {
				Map<String, String> bean = null;
				for (int i = 0; i < list.size(); i++) {
					bean = list.get(i);
					// Matching is by substring, so a fuller name such as "Guangdong Province"
					// still matches a list value "Guangdong"; the first match in list order wins.
					if (strProvince.contains(bean.get("value"))) {
						try {
							// A key that is not a number is ignored, yet the loop still logs and
							// stops at this entry.
							provinceId = Integer.valueOf(bean.get("key"));
						} catch (Exception e) {
						}
						log.info("find province :" + strProvince + "  -- id:"
								+ provinceId);
						break;
					}
				}
			}
			if (provinceId > 0 && !TextUtils.isEmpty(strCity)) {
				List<Map<String, String>> citylist = AreaXmlReader.readCities(
						this, provinceId + "");
				if (citylist != null && citylist.size() > 0) {
					Map<String, String> bean = null;
					for (int i = 0; i < citylist.size(); i++) {
						bean = citylist.get(i);
						if (strCity.contains(bean.get("value"))) {
							try {
								cityId = Integer.valueOf(bean.get("key"));
							} catch (Exception e) {
							}
							log.info("find city :" + strCity + "  -- id:"
									+ cityId);
							break;
						}
					}
				} else {
					log.info("no city in this province ");
				}
			}
			/** 当找到省份id后,就可以关掉定位 */
			if (provinceId > 0) {
				if (mLocationClient != null) {
					mLocationClient.stop();
					log.info("mLocationClient.stop()");
				}
			}
		}
	}

	/**
	 * 设置百度定位参数
	 * */
	private void startBaiduLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(tempMode);
		option.setCoorType(tempcoor);
		option.setScanSpan(2 * 1000);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);
		mLocationClient.setLocOption(option);
		log.info("BaiduLocationApi start");
		mLocationClient.start();
	}
}
