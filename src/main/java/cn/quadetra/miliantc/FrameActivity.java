/*
 * Hosts one full-screen fragment chosen by the integer "FRAGMENT" extra of the launching intent.
 * onCreate prepares the window, inflates the frame layout, maps the number to a fragment factory
 * and adds the result to the container view. Extras are handed on to the factories of the profile,
 * report, photo, video, gift-record and contact screens. The created fragment is kept in a field
 * so that onActivityResult can pass results received by the activity on to it.
 */
package cn.quadetra.miliantc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.fragment.AboutFragment;
import cn.quadetra.miliantc.fragment.AuthFragment;
import cn.quadetra.miliantc.fragment.AuthIdFragment;
import cn.quadetra.miliantc.fragment.AutoReplyFragment;
import cn.quadetra.miliantc.fragment.CallFeeFragment;
import cn.quadetra.miliantc.fragment.ExchangeFragment;
import cn.quadetra.miliantc.fragment.FeedBackFragment;
import cn.quadetra.miliantc.fragment.FocusFragment;
import cn.quadetra.miliantc.fragment.GiftReceiveListFragment;
import cn.quadetra.miliantc.fragment.LuckyDrawFragment;
import cn.quadetra.miliantc.fragment.MarriageFragment;
import cn.quadetra.miliantc.fragment.MassFragment;
import cn.quadetra.miliantc.fragment.PhotoViewFragment;
import cn.quadetra.miliantc.fragment.ProfileContactFragment;
import cn.quadetra.miliantc.fragment.ProfileEditFragment;
import cn.quadetra.miliantc.fragment.ProfileLovePrefFragment;
import cn.quadetra.miliantc.fragment.ProfileOtherFragment;
import cn.quadetra.miliantc.fragment.ReportFragment;
import cn.quadetra.miliantc.fragment.SetPwdFragment;
import cn.quadetra.miliantc.fragment.SettingFragment;
import cn.quadetra.miliantc.fragment.ShopAllFragment;
import cn.quadetra.miliantc.fragment.ShopDiscountFragment;
import cn.quadetra.miliantc.fragment.ShopFragment;
import cn.quadetra.miliantc.fragment.ShopVipFragment;
import cn.quadetra.miliantc.fragment.VerifyMobileFragment;
import cn.quadetra.miliantc.fragment.VideoPlayFragment;
import cn.quadetra.miliantc.fragment.VisitFragment;

public class FrameActivity extends ActivitySupport
{

	/**
	 * Screen number read from the "FRAGMENT" extra; each value with a branch in onCreate selects
	 * exactly one fragment class.
	 */
	private int fragmentType;
	/**
	 * The single fragment added in onCreate. It stays null when extras are missing or the number
	 * matches no branch, and then results are not forwarded anywhere.
	 */
	private Fragment fragment;

	/**
	 * Lets the superclass handle the result first, then forwards the same request code, result
	 * code and intent to the hosted fragment, if there is one.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		if (fragment != null)
			fragment.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Kept ahead of setContentView, the point after which Android no longer accepts window
		// feature requests.
		getActivityHelper().prepareWindow();

		setContentView(R.layout.activity_frame);

		Bundle extras = this.getIntent().getExtras();

		// Without extras there is no screen number to read, so the activity closes at once. The
		// return keeps the rest of onCreate from running on a finishing activity.
		if (extras == null)
		{
			this.finish();
			return;
		}

		// Bundle.getInt returns 0 when the key is absent, so an intent that has other extras but
		// no "FRAGMENT" entry opens the profile viewer of branch 0. Numbers with no branch below,
		// for example 3, 8 or 40, leave the container empty.
		fragmentType = extras.getInt("FRAGMENT");

		// 查看资料
		if (fragmentType == 0)
		{

			// Receives the whole extras bundle, so every value the caller put in the intent is
			// available to the profile screen.
			fragment = ProfileOtherFragment.newInstance(extras);

			// commitAllowingStateLoss lets the add go through even after the activity state has
			// been saved; commit() would throw in that case. The same add into R.id.container is
			// repeated in every branch below.
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

			// 编辑基本资料
		} else if (fragmentType == 1)
		{
			fragment = ProfileEditFragment.newInstance();

			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

			// 编辑择偶标准
		} else if (fragmentType == 2)
		{
			fragment = ProfileLovePrefFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 设置中心
		} else if (fragmentType == 4)
		{
			fragment = SettingFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 用户举报
		} else if (fragmentType == 5)
		{
			// The report screen also gets the full extras, which carry whatever the caller
			// supplied about the report.
			fragment = ReportFragment.newInstance(extras);
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 意见反馈
		} else if (fragmentType == 6)
		{
			fragment = FeedBackFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 关于
		} else if (fragmentType == 7)
		{
			fragment = AboutFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 设置密码
		} else if (fragmentType == 9)
		{
			fragment = SetPwdFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 查看图片
		} else if (fragmentType == 10)
		{
			// Photo viewing and video playback (next branch) both read their input from the extras
			// bundle.
			fragment = PhotoViewFragment.newInstance(extras);
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 播放视频
		} else if (fragmentType == 11)
		{
			fragment = VideoPlayFragment.newInstance(extras);
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 验证手机
		} else if (fragmentType == 12)
		{
			fragment = VerifyMobileFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 资费
		} else if (fragmentType == 15)
		{
			fragment = CallFeeFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

			// 商店全部
		} else if (fragmentType == 16)
		{
			fragment = ShopAllFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 商店
		} else if (fragmentType == 17)
		{
			fragment = ShopFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 商店VIP
		} else if (fragmentType == 18)
		{
			fragment = ShopVipFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			//商店折扣
		} else if (fragmentType == 19)
		{
			fragment = ShopDiscountFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

			// 兑换
		} else if (fragmentType == 20)
		{
			fragment = ExchangeFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 来访
		} else if (fragmentType == 21)
		{
			fragment = VisitFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 验证
		} else if (fragmentType == 30)
		{
			fragment = AuthFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 身份证验证界面
		} else if (fragmentType == 32)
		{
			fragment = AuthIdFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 电话验证界面
		} else if (fragmentType == 31)
		{
			// Numbers 12 and 31 both open the mobile verification screen, so either value can be
			// used by callers.
			fragment = VerifyMobileFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 自动回复界面
		} else if (fragmentType == 37)
		{
			fragment = AutoReplyFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 婚恋界面
		} else if (fragmentType == 39)
		{
			fragment = MarriageFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 收礼记录
		} else if (fragmentType == 13)
		{
			// The branches are not in numeric order: 13 and 14 come after 39 here, so search by
			// value before adding a new number to avoid a duplicate.
			fragment = GiftReceiveListFragment.newInstance(extras);
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
			// 幸运抽奖
		} else if (fragmentType == 14)
		{
			fragment = LuckyDrawFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

			// 群发
		} else if (fragmentType == 35)
		{
			// This screen is built through create() rather than newInstance() and receives no
			// arguments.
			fragment = MassFragment.create();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();

		} else if (fragmentType == 41)
		{
			// The contact profile screen gets the extras, like the profile viewer of branch 0.
			fragment = ProfileContactFragment.newInstance(extras);
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
		} else if (fragmentType == 45)
		{
			// 45 is the highest number handled; any other value falls through with no fragment
			// added and the field left null.
			fragment = FocusFragment.newInstance();
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.container, fragment).commitAllowingStateLoss();
		}
	}
}
