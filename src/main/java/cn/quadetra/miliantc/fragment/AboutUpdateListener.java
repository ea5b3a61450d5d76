/*
 * Handles the result of an update check from the Umeng update agent. It reports that result to the
 * user through the activity that hosts AboutFragment: either the agent's own update dialog or a
 * short fixed toast.
 */
package cn.quadetra.miliantc.fragment;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutUpdateListener implements UmengUpdateListener {
	/**
	 * The fragment is held only to reach its current activity. getActivity() returns null once the
	 * fragment is detached, so every branch depends on the fragment still being attached when the
	 * callback arrives.
	 */
	final AboutFragment fragment;

	AboutUpdateListener(AboutFragment aboutfragment) {
		super();
		fragment = aboutfragment;
	}

	public void onUpdateReturned(int status, UpdateResponse updateresponse) {
		// Code 0 shows the update dialog and codes 1 to 3 show short toasts. Any other code is
		// ignored.
		switch (status) {
		case 0:
			// The response from the check goes straight to the agent's dialog, which offers the
			// update that the response describes.
			UmengUpdateAgent.showUpdateDialog(fragment.getActivity(), updateresponse);
			break;
		case 1:
			Toast.makeText(fragment.getActivity(), "\u5F53\u524D\u7248\u672C\u662F\u6700\u65B0\u7248", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(fragment.getActivity(),
					"\u6CA1\u6709wifi\u8FDE\u63A5\uFF0C \u53EA\u5728wifi\u4E0B\u66F4\u65B0",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(fragment.getActivity(), "\u8D85\u65F6", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
