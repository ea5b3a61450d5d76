/*
 * Response handler shared by ReportHelper's pay reports. Each override calls the superclass first
 * and then logs start, finish, success or failure. Status codes and bodies are not examined
 * further. The deprecated string onSuccess overloads only delegate to the superclass.
 */
package cn.quadetra.miliantc.app;

import org.apache.http.Header;

final class ReportResponseHandler extends com.b.a.a.f {
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		ReportHelper.LOG.debug("onFailure");
	}

	@Override
	public void onFinish() {
		super.onFinish();
		ReportHelper.LOG.debug("onFinish");
	}

	@Override
	public void onStart() {
		super.onStart();
		ReportHelper.LOG.debug("onStart");
	}

	@Override
	@Deprecated
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
	}

	@Override
	@Deprecated
	public void onSuccess(int statusCode, Header[] headers, String content) {
		super.onSuccess(statusCode, headers, content);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		ReportHelper.LOG.debug("onSuccess");
	}

	@Override
	@Deprecated
	public void onSuccess(String content) {
		super.onSuccess(content);
	}
}
