/*
 * Shows the app name and version and turns taps into actions. The back arrow finishes the host
 * activity. The update row registers AboutUpdateListener and then starts the update check. The
 * agreement row opens WebViewActivity with a page address and a title.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.WebViewActivity;
import cn.quadetra.miliantc.app.BaseApplication;

import com.umeng.update.UmengUpdateAgent;

/**
 * 关于: the app's version, the update check (answered in AboutUpdateListener) and the user
 * agreement.
 */
public class AboutFragment extends BaseFragment implements View.OnClickListener {

	private View backButton;
	private View updateLayout;
	private View agreementLayout;

	public static AboutFragment newInstance() {
		return new AboutFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Each clickable view is kept in a field because onClick tells the views apart by
		// identity, not by id. The version line is app_name, a space and
		// BaseApplication.versionName, set once when the view is built.
		View v = inflater.inflate(R.layout.fragment_about, null);
		backButton = v.findViewById(R.id.about_iv_back);
		backButton.setOnClickListener(this);
		updateLayout = v.findViewById(R.id.about_lyt_update);
		updateLayout.setOnClickListener(this);
		agreementLayout = v.findViewById(R.id.about_lyt_agreement);
		agreementLayout.setOnClickListener(this);
		((TextView) v.findViewById(R.id.about_tv_version)).setText(getString(R.string.app_name) + " " + BaseApplication.versionName);
		return v;
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			getActivity().finish();
		} else if (v == updateLayout) {
			// The listener is set before update is called so that the answer to this check reaches
			// AboutUpdateListener.
			UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
			UmengUpdateAgent.update(getActivity());
		} else if (v == agreementLayout) {
			// The page address goes in the URL extra and the title in the TITLE extra.
			Intent intent = new Intent().setClass(getActivity(), WebViewActivity.class);
			intent.putExtra("URL", "http://app.example/aboutrl.html");
			intent.putExtra("TITLE", "用户协议");
			startActivity(intent);
		}
	}
}
