/*
 * Displays one photo in a zoom-capable view with scaling turned off. Image options and the
 * thumbnail size come from the fragment arguments. The URL gets an image-processing query suffix
 * chosen from THUMB_SIZE and IS_KEEP_SCALE, and the result is shown through ImageLoader with
 * memory and disk caching. PhotoLoadRunnable is posted 600 ms later. newInstance(String) sets only
 * URL, so such instances take the crop branch. An empty URL shows a toast and finishes the host
 * activity.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PhotoViewFragment extends BaseFragment implements View.OnClickListener{
	
	private final Logger log = Logger.getLogger(PhotoViewFragment.class);
	
	ImageViewTouch imageView;
	DisplayImageOptions displayOptions;
	String mImgUrl;
	int thumbSize = 0;
	int targetSize = 0;
	boolean loadOriginal = false;
	boolean keepScale = false;
	
	public static PhotoViewFragment newInstance(Bundle args) {
		PhotoViewFragment fragment = new PhotoViewFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	public static PhotoViewFragment newInstance(String imgUrl) {
		PhotoViewFragment fragment = new PhotoViewFragment();
		Bundle args = new Bundle();
		args.putString("URL", imgUrl);// 图片的完整网址路径
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.item_life_touchphoto, null);

		Bundle args = getArguments();
		if (args != null) {
			mImgUrl = args.getString("URL");
			// Missing size and flag arguments default to 0 and false.
			thumbSize = args.getInt("THUMB_SIZE", 0);
			targetSize = args.getInt("TARGET_SIZE", 0);
			loadOriginal = args.getBoolean("LOAD_ORIGINAL_PIC", false);
			keepScale = args.getBoolean("IS_KEEP_SCALE", false);
		}

		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.img_empty_photo)
		.showImageOnFail(R.drawable.img_empty_photo)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		
		imageView = (ImageViewTouch)v.findViewById(R.id.item_touchimage);
		imageView.setScaleEnabled(false);

		if (!TextUtils.isEmpty(mImgUrl)) {
			String imgURL = mImgUrl;
			
			// With a positive thumbSize, keepScale selects a fixed 200x200 thumbnail query;
			// otherwise the suffix comes from HeadBuilder.thumbnailSuffix. A thumbSize of 0 or
			// less gives 200 wide cropped to 200 high. The suffix begins with "?", so it is added
			// as if mImgUrl had no query.
			if(thumbSize > 0){
				
				if(keepScale){
					imgURL = imgURL + "?imageMogr2/thumbnail/200x200";
				}else {
					imgURL = imgURL + HeadBuilder.thumbnailSuffix(thumbSize);
				}
				
			}else {
				imgURL = imgURL + "?imageMogr2/thumbnail/200x/crop/x200";
			}
			
			ImageLoader.getInstance().displayImage(imgURL, imageView, displayOptions, new ViewImageLoadListener(this));
			// onCreateView runs on the main thread, so this Handler posts PhotoLoadRunnable there
			// after 600 ms, whether or not the first load has finished.
			new Handler().postDelayed(new PhotoLoadRunnable(this), 600);

		} else {
			ToastUtil.showToast(getActivity(), "加载失败");
			getActivity().finish();
		}
		return v;
	}

	@Override
	public void onClick(View v) {
		
	}

}
