/*
 * Clickable span for LoginFragmentSex that opens WebViewActivity with a fixed page address and
 * title as string extras.
 */
package cn.quadetra.miliantc.fragment;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.quadetra.miliantc.WebViewActivity;

class LoginAgreementSpan extends ClickableSpan {
	final LoginFragmentSex fragment;

	LoginAgreementSpan(LoginFragmentSex fragment) {
		super();
		this.fragment = fragment;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), WebViewActivity.class);
		// SexAgreementSpan sends the same URL and TITLE extras, so the two spans open the same
		// page.
		intent.putExtra("URL", "http://app.example/aboutrl.html");
		intent.putExtra("TITLE", "\u7528\u6237\u534F\u8BAE");
		fragment.startActivity(intent);
	}
}
