/*
 * Receives the download thread's result message on the thread this handler was created on. A
 * message with what 1 cancels the progress notification, installs the package and stops the
 * service; what 0 only cancels the notification and stops the service.
 */
package cn.quadetra.miliantc.service;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
	private final DownloadService service;

	DownloadHandler(DownloadService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		// Any other value of what is ignored, so the service keeps running.
		switch (msg.what) {
		case 1:// 下载成功，安装
			((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(service.notificationId);
			service.installApk();
			service.stopSelf();
			break;
		case 0:// 下载失败
			((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(service.notificationId);
			service.stopSelf();
			break;
		}
	}
}
