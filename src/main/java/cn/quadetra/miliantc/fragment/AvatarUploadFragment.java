/*
 * Asks for an avatar and uploads it in two callback steps. Building the view loads the saved
 * screenshot file and, when it decodes, shows a_2.a's result for it as the background. The camera
 * button registers this fragment as the image callback and starts capture with request code 3; the
 * album button does the same and starts a pick with 4. The chosen path returns to onValue(String),
 * which starts the upload with this fragment as IntCallback, and onValue(int) ends it.
 */
package cn.quadetra.miliantc.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import com.npi.blureffect.a_2;

import java.io.File;

/**
 * Asks a user without avatar for one, over a blur of the screenshot that UploadAvatarTask saved:
 * camera or gallery, crop, upload.
 */
public class AvatarUploadFragment extends BaseFragment implements View.OnClickListener, StringCallback, IntCallback {

	final Logger log = Logger.getLogger(AvatarUploadFragment.class);

	ImageView backgroundView;
	View cameraButton, albumButton, cancelButton;

	public static AvatarUploadFragment newInstance() {
		return new AvatarUploadFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_avatar_upload, null);
		backgroundView = (ImageView) view.findViewById(R.id.avatar_upload_iv_bg);
		cameraButton = view.findViewById(R.id.avatar_upload_btn_camera);
		cameraButton.setOnClickListener(this);
		albumButton = view.findViewById(R.id.avatar_upload_btn_album);
		albumButton.setOnClickListener(this);
		cancelButton = view.findViewById(R.id.avatar_upload_btn_cancel);
		cancelButton.setOnClickListener(this);
		ActivitySupport activity = (ActivitySupport) getActivity();
		File file = activity.createPictureFile(activity, "blurred_image.pngg");
		// A missing file or a failed decode leaves the background as laid out.
		Bitmap screen = file == null ? null : BitmapFactory.decodeFile(file.getPath());
		if (screen != null) {
			backgroundView.setImageBitmap(a_2.a(activity, screen, 8));
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		ActivitySupport activity = (ActivitySupport) getActivity();
		if (v == cameraButton) {
			// The callback is set before the request starts, so the resulting path comes back to
			// this fragment.
			activity.setImageCallback(this);
			activity.takeCameraPhoto(activity, 3);
		} else if (v == albumButton) {
			activity.setImageCallback(this);
			activity.pickImage(activity, 4);
		} else {
			activity.finish();
		}
	}

	@Override
	public void onValue(String path) {
		log.debug("avatar path:" + path);
		// An empty path or a detached fragment starts no upload and shows no progress.
		if (!TextUtils.isEmpty(path) && getActivity() != null) {
			ActivitySupport activity = (ActivitySupport) getActivity();
			activity.getUiHelper().show();
			activity.runUploadTask(this, path);
		}
	}

	@Override
	public void onValue(int code) {
		if (getActivity() == null) {
			return;
		}
		((ActivitySupport) getActivity()).getUiHelper().cancel();
		// A code of 1 is success: the profile is notified and the page closes. Any other code
		// leaves the page open for another try.
		if (code == 1) {
			ActivityHelper.notifyMineInfoUpdated(getActivity());
			ToastUtil.show(getActivity(), "上传成功");
			getActivity().finish();
		} else {
			ToastUtil.show(getActivity(), "上传失败");
		}
	}
}
