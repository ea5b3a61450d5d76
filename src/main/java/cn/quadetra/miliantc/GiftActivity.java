/*
 * Shows a two-page gift screen for the user whose id arrives in the "UID" extra: a gift list and a
 * payment page that receives the "URL" extra. Pages call back through selectGift, which pushes the
 * chosen gift into the payment page, and selectPayType, which starts an order through the
 * inherited getOrderInfo. The payment outcome comes back in onPayResult. A banner image is loaded
 * when DataLoader holds a banner URL.
 */
package cn.quadetra.miliantc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.quadetra.miliantc.app.DataLoader;
import cn.quadetra.miliantc.app.PaySupport;
import cn.quadetra.miliantc.beens.ItemBeen;
import cn.quadetra.miliantc.fragment.GiftListFragment;
import cn.quadetra.miliantc.fragment.GiftPayFragment;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends PaySupport implements OnClickListener
{
	static final Logger log = Logger.getLogger(GiftActivity.class);

	/**
	 * Number of pages; also used as the off-screen limit so both pages stay alive while switching,
	 * and as the minimum adapter size that selectGift checks.
	 */
	private final int pageCount = 2;
	private GiftPagerAdapter pagerAdapter;
	List<Fragment> fragments;
	ImageView bannerView;
	private ViewPager viewPager;
	private ImageView closeView;
	private int userId;
	private String url;
	Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift);
		userId = getIntent().getIntExtra("UID", 0);
		url = getIntent().getStringExtra("URL");
		// getIntExtra returns 0 when UID is missing, so a missing or non-positive id shows an
		// error toast and closes before any view is set up.
		if (userId <= 0)
		{
			ToastUtil.show(this, "读取出错");
			finish();
		} else
		{
			initViews();
			initPagesAndBanner();
		}
	}

	// 初始化界面控件
	private void initViews()
	{
		bannerView = (ImageView) findViewById(R.id.gift_banner_view);
		closeView = (ImageView) findViewById(R.id.gift_iv_close);
		closeView.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.gift_viewpage);
	}

	// 初始化分页和横幅图片
	private void initPagesAndBanner()
	{
		fragments = new ArrayList<Fragment>();
		fragments.add(GiftListFragment.newInstance());
		fragments.add(GiftPayFragment.newInstance(url));

		pagerAdapter = new GiftPagerAdapter(this, getSupportFragmentManager(), pageCount);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(pageCount);
		// The banner is skipped when no activity data or no banner URL is loaded. All placeholders
		// are null, so the view shows nothing while loading, for an empty URI or on failure.
		if (DataLoader.activity != null && DataLoader.activity.getBannerUrl() != null)
		{
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null)
					.cacheInMemory(true).cacheOnDisk(true).build();
			ImageLoader.getInstance().displayImage(DataLoader.activity.getBannerUrl(), bannerView,
					options, new GiftImageLoadListener(this));

		}
	}

	public void selectGift(ItemBeen gift, boolean isPay)
	{
		log.debug("selectGift:" + gift.getId());
		if (viewPager != null)
		{
			if (pagerAdapter != null && pagerAdapter.getCount() >= pageCount)
			{
				// Index 1 is the payment page, added second in initPagesAndBanner. The gift is
				// stored there even when isPay is false; only isPay switches the pager to that
				// page.
				Fragment fragment = pagerAdapter.getItem(1);
				if (fragment != null && fragment instanceof GiftPayFragment)
				{
					((GiftPayFragment) fragment).setGift(gift);
					if (isPay)
						viewPager.setCurrentItem(1);
				}
			}
		}
	}

	public void selectPayType(String type, ItemBeen gift)
	{
		log.debug("selectPayType payType:" + type);
		// A null gift does nothing, while type must be non-null because endsWith is called on it.
		// Matching is by suffix, and the ALIPAY and B_TCL suffixes both create an order with the
		// same user, gift id and price.
		if (gift != null)
		{
			if (type.endsWith("ALIPAY"))
			{
				getOrderInfo(userId, gift.getId(), type, gift.getPrice());
			} else if (type.endsWith("MM"))
			{

			} else if (type.endsWith("B_TCL"))
			{
				getOrderInfo(userId, gift.getId(), type, gift.getPrice());
			}
		}
	}

	@Override
	public void onPayResult(int result)
	{
		// 1 means the gift was sent, so the screen closes. 2 and 3 only show a toast and keep the
		// screen open, and any other value is ignored.
		if (result == 1)
		{
			ToastUtil.show(this, "赠送成功");
			finish();
		} else if (result == 2)
		{
			ToastUtil.show(this, "支付失败");
		} else if (result == 3)
		{
			ToastUtil.show(this, "支付取消");
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == closeView)
		{
			finish();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Recycles the bitmap only if one is held and not yet recycled. Any exception while
		// recycling is swallowed, and the field is cleared only when recycle succeeds.
		if (bitmap != null && !bitmap.isRecycled())
			try
			{
				bitmap.recycle();
				bitmap = null;
			} catch (Exception e)
			{
			}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back on the payment page (index 1) returns to the list at index 0, and back on the
			// list finishes. Returning true consumes the key, so the default back handling does
			// not also run.
			if (viewPager != null && viewPager.getCurrentItem() != 0)
				viewPager.setCurrentItem(0);
			else
				finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
