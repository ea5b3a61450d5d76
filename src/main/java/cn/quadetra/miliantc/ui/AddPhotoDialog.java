/*
 * Dialog that offers two ways to get a photo, taking it with the camera or picking it from the
 * album; both requests are handed to the hosting ActivitySupport. The title comes from the "TITLE"
 * argument, with a fixed prompt used when that is null or empty. Callers pass the activity, and
 * optionally a callback, before the dialog is shown.
 */
package cn.quadetra.miliantc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.log.Logger;

public class AddPhotoDialog extends DialogFragment implements View.OnClickListener {
	private Button takePhotoButton;
	private Button chooseAlbumButton;

	String title;
	private Activity activity;

	private StringCallback photoListener;

	private final Logger logger = Logger.getLogger(AddPhotoDialog.class);

	public AddPhotoDialog() {

	}

	private void initViews(View view) {
		this.takePhotoButton = (Button) view.findViewById(R.id.pop_take_photo);
		this.takePhotoButton.setOnClickListener(this);
		this.chooseAlbumButton = (Button) view.findViewById(R.id.pop_choose_album);
		this.chooseAlbumButton.setOnClickListener(this);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setPhotoListener(StringCallback stringCallback) {
		this.photoListener = stringCallback;
	}

	/**
	 * Nothing happens, not even a dismiss, unless the activity given through setActivity is an
	 * ActivitySupport. Request codes 3 (camera) and 4 (album) tell the two results apart in the
	 * activity. The callback is registered only when one was set, and only after the request has
	 * started and the dialog is dismissed.
	 */
	public void onClick(View v) {
		if (this.activity instanceof ActivitySupport) {
			ActivitySupport activitySupport = (ActivitySupport) this.activity;
			if (v == this.takePhotoButton) {
				this.logger.debug("拍照--需要裁图");
				activitySupport.takeCameraPhoto(this.activity, 3);
			} else if (v == this.chooseAlbumButton) {
				activitySupport.pickImage(getActivity(), 4);
			}
			dismiss();
			if (this.photoListener != null)
				activitySupport.setImageCallback(this.photoListener);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_add_photo, container, false);
		// A dialog shown without arguments has no Bundle, so this null check avoids reading from
		// one.
		this.title = (getArguments() == null ? null : getArguments().getString("TITLE"));
		if (!TextUtils.isEmpty(this.title))
			getDialog().setTitle(this.title);
		else
			getDialog().setTitle("请选择");
		initViews(view);
		return view;
	}
}
