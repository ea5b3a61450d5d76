/*
 * Takes an image path, tries to compress it into the activity's compress-photo file, and reads the
 * chosen file fully into memory. The bytes are uploaded with the current user's header via
 * TClient. On the main thread, a successful ack hands the stored callback to the activity's user
 * info task, which reports the refreshed profile.
 */
package cn.quadetra.miliantc.app;

import android.os.AsyncTask;

import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.beens.UploadFileBeen;
import cn.quadetra.miliantc.logintype.HeadBuilder;
import cn.quadetra.miliantc.log.ImageCompressTool;

import java.io.FileInputStream;

import org.apache.thrift.TException;

/**
 * Compresses and uploads a photo as photoType (1 avatar, 2 life photo, 3 ID card). A 200 ack
 * starts the follow-up user info task.
 */
public class UploadHeadTask extends AsyncTask<String, Void, AckBeen> {

	final ActivitySupport activity;
	IntCallback callback;
	/**
	 * Set before execute(); it is read on the background thread when the upload is built.
	 */
	public short photoType = 1;

	public UploadHeadTask(ActivitySupport context, IntCallback callback) {
		this.activity = context;
		this.callback = callback;
	}

	@Override
	protected AckBeen doInBackground(String... params) {
		String filePath = params[0];

		String imagePath = ImageCompressTool.compressImage(
				activity.getCompressPhotoFile(activity), filePath, 80 * 1024,
				true, 1000, 1000);

		// fall back to the original file when compression gives no result
		if (imagePath != null) {
			filePath = imagePath;
		}

		AckBeen result = null;

		try {

			FileInputStream fs = new FileInputStream(filePath);
			// For a local file, available() gives the remaining length, so the buffer is sized to
			// the whole file and filled by one read.
			byte[] byteBuf = new byte[fs.available()];
			fs.read(byteBuf);
			fs.close();

			HeadBeen head = HeadBuilder.buildCurrentUserHead(activity);

			UploadFileBeen file = new UploadFileBeen();
			file.setHeadBeen(head);
			file.setPhotoType(photoType);
			file.setPhotofile(byteBuf);

			result = TClient.getClient().upload(file);
		} catch (TException e) {
			result = null;
			e.printStackTrace();
		} catch (Exception e) {
			result = null;
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onPostExecute(AckBeen result) {
		// A null ack or any other code ends silently, and the callback is never invoked.
		if (result != null && result.getCode() == 200) {

			activity.logger.debug("ack:" + result.code + " -- 上传头像完成--->更新我的用户信息");

			activity.runUserInfoTask(callback);
		}
	}

}
