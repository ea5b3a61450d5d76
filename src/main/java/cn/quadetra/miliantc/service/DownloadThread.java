/*
 * Runs the download away from the main thread and sends the result to the service's handler: what
 * 1 when some bytes were written, and what 0 when none were or any exception was thrown.
 */
package cn.quadetra.miliantc.service;

import android.os.Message;

class DownloadThread extends Thread {
	private final DownloadService service;

	DownloadThread(DownloadService service) {
		this.service = service;
	}

	public void run() {
		Message msg = new Message();
		try {
			long downTotalSize = service.downloadFile(DownloadService.downloadUrl, service.apkFile.toString());
			// A zero-byte body counts as a failure, so an empty file is never opened for
			// installation.
			if (downTotalSize > 0) {
				msg.what = 1;
				service.handler.sendMessage(msg);
			} else {
				msg.what = 0;
				service.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 0;
			service.handler.sendMessage(msg);
		}
	}
}
