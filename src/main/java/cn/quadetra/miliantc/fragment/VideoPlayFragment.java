/*
 * Inflates a VideoView. When the "URL" argument is present and non-empty, it attaches a
 * MediaController, sets the path and starts playback at once. A missing or empty URL shows a toast
 * and finishes the host activity, though the view is still returned.
 */
package cn.quadetra.miliantc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.log.ToastUtil;

/**
 * Plays the chat video at the "URL" argument (a URL or a file).
 */
public class VideoPlayFragment extends BaseFragment {

	VideoView videoView;

	public static VideoPlayFragment newInstance(Bundle args) {
		VideoPlayFragment fragment = new VideoPlayFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_video_play, container, false);
		videoView = (VideoView) v.findViewById(R.id.video_play_vv);
		String url = getArguments() == null ? null : getArguments().getString("URL");
		if (!TextUtils.isEmpty(url)) {
			// The controller gives play, pause and seek controls over the video.
			videoView.setMediaController(new MediaController(getActivity()));
			videoView.setVideoPath(url);
			videoView.start();
		} else {
			ToastUtil.showToast(getActivity(), "加载失败");
			getActivity().finish();
		}
		return v;
	}
}
