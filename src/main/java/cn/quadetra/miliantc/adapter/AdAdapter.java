/*
 * Binds a list of AdBean items to list rows, each showing a logo, name, description, download text
 * and an action button. getView inflates item_ad once per recycled row and keeps its child views
 * in an AdViewHolder stored as the row's tag, so later binds skip the view lookups. Logos load
 * asynchronously through the shared ImageLoader, using the display options built in the
 * constructor. Clicks go to AdAvatarListener and AdDownloadListener, which receive this adapter.
 */
package cn.quadetra.miliantc.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.beens.AdBean;
import cn.quadetra.miliantc.log.Logger;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdAdapter extends BaseAdapter {

	private final Logger log = Logger.getLogger(AdAdapter.class);

	Activity activity;
	int emptyImageRes;
	private List<AdBean> ads;
	/**
	 * Shows emptyImageRes when a logo url is empty or fails to load, and caches loaded images in
	 * memory and on disk.
	 */
	private DisplayImageOptions displayOptions;

	public AdAdapter(Activity activity, List<AdBean> ads) {
		this.activity = activity;
		this.ads = ads;
		emptyImageRes = R.drawable.img_empty_photo;
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(emptyImageRes).showImageOnFail(emptyImageRes).cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Returns null when the list is null or position is at or past its end, so getView and getItem
	 * can bind a short list without throwing.
	 */
	public AdBean getAd(int position) {
		if (ads == null || position >= ads.size()) {
			return null;
		}
		return ads.get(position);
	}

	@Override
	public int getCount() {
		return ads != null ? ads.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getAd(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, null);
			holder = new AdViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_ad_avator);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_ad_tv_name);
			holder.descView = (TextView) convertView.findViewById(R.id.item_ad_tv_msg);
			holder.sizeView = (TextView) convertView.findViewById(R.id.item_ad_tv_time);
			holder.actionView = (TextView) convertView.findViewById(R.id.item_ad_tv_download);
			convertView.setTag(holder);
		} else {
			holder = (AdViewHolder) convertView.getTag();
			// A recycled row still holds the previous ad's logo; resetting it first keeps that
			// logo from showing while the new one loads or when this ad has no logo url.
			holder.iconView.setImageResource(emptyImageRes);
		}

		AdBean ad = getAd(position);
		if (ad != null) {
			holder.titleView.setText(ad.getName());
			holder.sizeView.setText(ad.getDownDesc());
			holder.descView.setText(ad.getDesc());

			if (!TextUtils.isEmpty(ad.getLogoUrl())) {
				// Appends a fixed thumbnail query to the logo url, so a logo at .../a.png is
				// requested as .../a.png?imageMogr2/thumbnail/200x/crop/x200.
				String url = ad.getLogoUrl() + "?imageMogr2/thumbnail/200x/crop/x200";
				ImageLoader.getInstance().displayImage(url, holder.iconView, displayOptions);
			}
			// New listeners are set on every bind so a recycled row acts on the ad it now shows
			// rather than the one it held before.
			holder.iconView.setOnClickListener(new AdAvatarListener(this));
			holder.actionView.setOnClickListener(new AdDownloadListener(this, ad));
		}
		return convertView;
	}
}
