/*
 * Clickable span for LoginFragmentSex that opens WebViewActivity with a fixed page address and
 * title. It sends the same extras as LoginAgreementSpan.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.quadetra.miliantc.WebViewActivity;

class SexAgreementSpan extends ClickableSpan {
	final LoginFragmentSex fragment;

	SexAgreementSpan(LoginFragmentSex loginfragmentsex) {
		super();
		fragment = loginfragmentsex;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), WebViewActivity.class);
		// The URL and TITLE extras are plain strings in the Intent itself, not in a Bundle as in
		// the gift and frame links.
		intent.putExtra("URL", "http://app.example/aboutrl.html");
		intent.putExtra("TITLE", "\u7528\u6237\u534F\u8BAE");
		fragment.startActivity(intent);
	}
}
