/*
 * Downloads a package file from a URL passed in the start intent into the external download
 * directory, shows progress in a notification, then opens the file for installation.
 * onStartCommand reads the app name and URL, prepareApkFile sets and creates apkFile, and
 * showProgressNotification creates the channel and posts 0%. It then starts a DownloadThread,
 * which runs downloadFile off the main thread and reports the result to DownloadHandler. The
 * handler then calls installApk or stops the service. downloadUrl, apkFile, notificationId and
 * handler are read by the other two classes, so their names and visibility matter to them.
 */
package cn.quadetra.miliantc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import cn.quadetra.miliantc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
	/**
	 * One id is used for posting, updating and cancelling, so each progress update replaces the
	 * earlier notification instead of adding a new one.
	 */
	int notificationId = 4533;
	// 文件存储
	File downloadDir = null;
	File apkFile = null;
	private String appName;
	/**
	 * Static: it is set on each start and read by DownloadThread through the class, not through
	 * the instance.
	 */
	static String downloadUrl;
	
	/**
	 * Handler's no-argument constructor binds to the looper of the constructing thread, which for
	 * a service is the main thread, so result messages are handled there.
	 */
	Handler handler = new DownloadHandler(this);

	/**
	 * A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start the
	 * viewer. The package-archive MIME type sends the file to an installer.
	 */
	final void installApk() {
		Uri uri = Uri.fromFile(apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Copies the response body into savePath, truncating any earlier content, and returns the
	 * number of bytes written. It throws on a 404 response or on any I/O error; the finally block
	 * still closes the connection and streams before the exception reaches DownloadThread.
	 */
	public long downloadFile(String downloadUrl, String savePath)
			throws Exception {
		int progress = 0;
		int readSize = 0;
		int totalSize = 0;
		long totalReadSize = 0;
		HttpURLConnection connection = null;
		NotificationManager nManager = null;
		Notification nNotification = null;

		URL url = new URL(downloadUrl);
		connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// The content length is the denominator of the progress percentage below.
		totalSize = connection.getContentLength();
		if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new Exception("fail!");
		}

		// 获得相应的输入流
		InputStream in = connection.getInputStream();
		// 打开文件
		OutputStream out = new FileOutputStream(savePath, false);

		byte buffer[] = new byte[1024];

		try {
			while ((readSize = in.read(buffer)) != -1) {
				out.write(buffer, 0, readSize);
				totalReadSize += readSize;

				// 每增加3%更新一次通知
				if (0 == progress || (totalReadSize * 100 / totalSize) - 3 >= progress) {
					progress += 3;

					nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					CharSequence tickerText = getString(R.string.app_name);
					long when = System.currentTimeMillis();
					Context context = getApplicationContext();
					CharSequence contentTitle = getString(R.string.app_name);
					CharSequence contentText = appName + "下载" + ":" + progress+ "%";
					Intent notificationIntent = new Intent(this, DownloadService.class);
					PendingIntent contentIntent = PendingIntent.getActivity(this,0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

					nNotification = new Notification.Builder(context, "download").setSmallIcon(R.drawable.ic_launcher).setTicker(tickerText).setWhen(when)
							.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();

					nManager.notify(notificationId, nNotification);
				}
			}
		} finally {
			if (connection != null)
				connection.disconnect();
			in.close();
			out.close();
		}

		return totalReadSize;
	}

	public IBinder onBind(Intent intent) {
		return null;
	}

	public void startDownloadThread() {
		new DownloadThread(this).start();
	}

	/**
	 * If the target file cannot be prepared, the service shows a toast and stops without
	 * downloading or posting a notification.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.appName = intent.getStringExtra("Key_App_Name");
		downloadUrl = intent.getStringExtra("Key_Down_Url");
		if (prepareApkFile(appName)) {
			showProgressNotification();
			startDownloadThread();
		} else {
			Toast.makeText(this, "没有内存卡", Toast.LENGTH_SHORT).show();
			stopSelf();
		}
		// Killed during a download, the service is not restarted: it would get no intent to download.
		return START_NOT_STICKY;
	}

	/**
	 * The "download" channel must exist before a notification built for that channel id can be
	 * shown. Creating the channel again on a later start leaves the existing one in place. The 0%
	 * notification posted here shares its id with the updates in downloadFile.
	 */
	public void showProgressNotification() {
		NotificationManager nManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nManager.createNotificationChannel(new NotificationChannel("download", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		CharSequence tickerText = getString(R.string.app_name);
		long when = System.currentTimeMillis();
		Context context = getApplicationContext();
		CharSequence contentTitle = getString(R.string.app_name);
		CharSequence contentText = appName + "下载" + ":" + 0 + "%";
		Intent notificationIntent = new Intent(this, DownloadService.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, PendingIntent.FLAG_IMMUTABLE);

		Notification nNotification = new Notification.Builder(context, "download").setSmallIcon(R.drawable.ic_launcher).setTicker(tickerText)
				.setWhen(when).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();

		nManager.notify(notificationId, nNotification);
	}

	/**
	 * Returns false when external storage is not mounted, when the resolved file falls outside the
	 * download directory, or when creating the empty file fails. When it returns true, apkFile
	 * exists and downloadFile can overwrite it.
	 */
	public boolean prepareApkFile(String appName) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 如果有SD卡
			downloadDir = new File(
					Environment.getExternalStorageDirectory() + "/download/");
			apkFile = new File(downloadDir + "/" + appName + ".apk");
			if (!downloadDir.exists()) {// 如果目录不存在，则创建目录
				downloadDir.mkdirs();
			}
			// An app name such as "../x" would resolve to a path outside download/, so no file is
			// created for it.
			if (!isInsideDir(downloadDir, apkFile)) {
				return false;
			}
			if (!apkFile.exists()) {// 如果文件不存在，则创建文件
				try {
					apkFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		} else {// 如果没有SD卡
			return false;
		}
		return true;
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
	 * separator stops a sibling such as "/download2/a.apk" from matching "/download". An
	 * IOException counts as outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
