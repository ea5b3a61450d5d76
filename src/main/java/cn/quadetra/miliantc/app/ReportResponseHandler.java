package cn.quadetra.miliantc.app;

import org.apache.http.Header;

/**
 * Shared by both pay reports. It only logs each callback and keeps no state of its own, so its
 * outcome changes nothing.
 */
final class ReportResponseHandler extends com.b.a.a.f {
	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2,
			Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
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
	public void onSuccess(int arg0, String arg1) {
		super.onSuccess(arg0, arg1);
	}

	@Override
	@Deprecated
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
		super.onSuccess(arg0, arg1, arg2);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
		super.onSuccess(arg0, arg1, arg2);
		ReportHelper.LOG.debug("onSuccess");
	}

	@Override
	@Deprecated
	public void onSuccess(String arg0) {
		super.onSuccess(arg0);
	}
}
