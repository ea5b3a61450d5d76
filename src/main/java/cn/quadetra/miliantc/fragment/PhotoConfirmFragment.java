/*
 * Shows a single image in a dialog without a title bar. The image's location comes from the URL
 * and IS_LOCAL_PATH arguments. Local paths are turned into file URIs for ImageLoader, and caching
 * in memory and on disk is off, so each opening reloads the image. Load results go to
 * ConfirmImageLoadListener. With no URL, the dialog shows a toast and finishes the host activity.
 * Clicks are accepted but do nothing.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoConfirmFragment extends DialogFragment implements View.OnClickListener {
	
	private final Logger log = Logger.getLogger(PhotoConfirmFragment.class);
	
	ImageView imageView;
	DisplayImageOptions displayOptions;
	String mImgUrl;
	boolean isLocalPath = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_photo_comfirm, null);

		// Window features must be requested before the dialog gets its content, and DialogFragment
		// sets the content only after onCreateView returns.
		this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Bundle args = getArguments();
		if (args != null) {
			mImgUrl = args.getString("URL");
			isLocalPath = args.getBoolean("IS_LOCAL_PATH", false);
			log.info("mImgUrl:" + mImgUrl);
			
		}
		
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.img_empty_photo)
		.showImageOnFail(R.drawable.img_empty_photo)
		.cacheInMemory(false)
		.cacheOnDisk(false)
		.build();
		
		imageView = (ImageView) v.findViewById(R.id.photo_confirm_iv);
		
		if (!TextUtils.isEmpty(mImgUrl)) {
			if(isLocalPath){
				mImgUrl ="file://" + mImgUrl;
			}
			log.info("mImgUrl:" + mImgUrl);
			ImageLoader.getInstance().displayImage(mImgUrl, imageView, displayOptions, new ConfirmImageLoadListener(this));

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
