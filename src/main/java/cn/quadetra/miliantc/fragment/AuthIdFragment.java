/*
 * Lets the user pick an ID-card picture and uploads it. A tap on upload opens AddPhotoDialog with
 * AuthPicPickListener. handlePicPath then shows the progress helper and starts UploadHeadTask with
 * this fragment as its IntCallback. onValue hides the progress and reports the outcome. The status
 * line is read from the stored user when the view is built and again after a successful upload.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.IntCallback;
import cn.quadetra.miliantc.app.UploadHeadTask;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.BroadcastActions;
import cn.quadetra.miliantc.ui.AddPhotoDialog;

/**
 * ID-card verification: the picked picture is uploaded as photo type 3; the reloaded profile then
 * carries the new state, and the TYPE 8 broadcast updates the profile tab.
 */
public class AuthIdFragment extends BaseFragment implements View.OnClickListener, IntCallback {

	final Logger logger = Logger.getLogger(AuthIdFragment.class);

	View backButton, uploadButton;
	TextView statusText;

	public static AuthIdFragment newInstance() {
		return new AuthIdFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_auth_id, null);
		backButton = view.findViewById(R.id.auth_id_iv_back);
		backButton.setOnClickListener(this);
		uploadButton = view.findViewById(R.id.auth_id_btn_upload);
		uploadButton.setOnClickListener(this);
		statusText = (TextView) view.findViewById(R.id.auth_id_tv_status);
		statusText.setText(AuthFragment.idCardState(AppStore.getMyUserBeen(getActivity())));
		return view;
	}

	/**
	 * Takes the path of the picked picture. The cast shows that the host must be an
	 * ActivitySupport, and the progress shown here is only cancelled in onValue.
	 */
	final void handlePicPath(String picPath) {
		ActivitySupport activity = (ActivitySupport) getActivity();
		activity.getUiHelper().show();
		UploadHeadTask task = new UploadHeadTask(activity, this);
		// The type is set before the task is started, so the upload runs with type 3.
		task.photoType = 3;
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, picPath);
	}

	@Override
	public void onValue(int value) {
		logger.log("id card upload:" + value);
		// The upload can end after the fragment has left its activity, and then there is nothing
		// to update.
		if (getActivity() == null) {
			return;
		}
		((ActivitySupport) getActivity()).getUiHelper().cancel();
		// A value of 1 is success. The stored user is reread for the status line, and the TYPE 8
		// broadcast tells the profile tab to update.
		if (value == 1) {
			statusText.setText(AuthFragment.idCardState(AppStore.getMyUserBeen(getActivity())));
			getActivity().sendBroadcast(new Intent(BroadcastActions.broadcastUpdateMineInfo).putExtra("TYPE", 8));
			ToastUtil.show(getActivity(), "上传成功，等待审核");
		} else {
			ToastUtil.show(getActivity(), "上传失败");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == uploadButton) {
			AddPhotoDialog dialog = new AddPhotoDialog();
			Bundle args = new Bundle();
			args.putString("TITLE", "上传身份证照片");
			dialog.setArguments(args);
			dialog.setActivity(getActivity());
			dialog.setPhotoListener(new AuthPicPickListener(this));
			dialog.show(getFragmentManager(), "idcard");
		}
	}
}
