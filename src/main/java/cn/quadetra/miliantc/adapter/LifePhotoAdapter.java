/*
 * Pages a ViewPager through photos: each page inflates item_life_photo and loads one entry of urls
 * with the shared ImageLoader. instantiateItem returns the page view itself as its key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. activity and urls
 * have no constructor here and must be set before the pager asks for pages.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;

import com.nostra13.universalimageloader.core.ImageLoader;

public class LifePhotoAdapter extends PagerAdapter {
	private Logger log = Logger.getLogger(LifePhotoAdapter.class);
	Activity activity;
	String[] urls;

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The pager always has three pages, whatever the length of urls; a page with no url keeps
		// an empty image view.
		return 3;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Loads this page's url into the page, which goes into the pager; a missing url is only
		// logged. Positions past the end of the array are tolerated.
		log.debug("instantiateItem");

		View view = LayoutInflater.from(activity).inflate(R.layout.item_life_photo, null);
		ImageView item_iv = (ImageView) view.findViewById(R.id.item_life_iv);

		if (urls != null && position < urls.length) {
			String url = urls[position];
			if (url != null) {
				log.debug("LOAD IMG:" + url);
				ImageLoader.getInstance().displayImage(url, item_iv);
			} else {
				log.debug("LOAD IMG:ERROR 22222222");
			}
		} else {
			log.debug("LOAD IMG:ERROR 111111111111");
		}

		container.addView(view);
		return view;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
