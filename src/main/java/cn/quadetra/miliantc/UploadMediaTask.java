/*
 * Uploads one chat media item and records it in the chat once the server accepts it. Type 31 is
 * compressed and copied as a picture. Types 32 and 33 are sent from the given path, and 33 also
 * sends a thumbnail from the second argument. The background step reads the files into a MediaBeen
 * with the user's header, tid, type and duration and calls uploadMedia. The main-thread step saves
 * a message on code 200 and otherwise disables chat and shows the pay layout. localPath and
 * thumbPath are fields so both steps see the same paths.
 */
package cn.quadetra.miliantc;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.HeadBeen;
import cn.quadetra.miliantc.beens.MediaBeen;
import cn.quadetra.miliantc.beens.TClient;
import cn.quadetra.miliantc.log.FileCopier;
import cn.quadetra.miliantc.log.ImageCompressTool;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.HeadBuilder;

import java.io.File;
import java.io.FileInputStream;

import org.apache.thrift.TException;

public class UploadMediaTask extends AsyncTask<String, Void, AckBeen> {
    int mediaType;
    int tid;
    /**
     * Held as a long, but the constructor takes an int and the bean gets it cast back to int, so
     * it stays in int range.
     */
    long mediaTime;
    final ChatActivity chatActivity;
    String localPath;
    String thumbPath;


    @Override
    protected void onPreExecute() {
    }

    public UploadMediaTask(ChatActivity activity, int mediaType, int tid, int mediaTime) {
        chatActivity = activity;
        this.mediaType = mediaType;
        this.tid = tid;
        this.mediaTime = mediaTime;
    }

    protected AckBeen upload(String... filePath) {
        String path = filePath[0];
        chatActivity.log.log(" UploadMediaTask  TID-- " + this.tid);
        chatActivity.log.log(" UploadMediaTask  mediaType-- " + this.mediaType);

        if (mediaType == 31) {
            chatActivity.log.log(" UploadMediaTask  PIC-- " + path);
            // compressImage receives the compress file, the source path and the numbers shown. A
            // null result means the original file is copied instead.
            String compressPath = ImageCompressTool.compressImage(chatActivity.getCompressPhotoFile(chatActivity), path, 200 * 1024, true, 1200, 1200);
            String copyPath = compressPath != null ? compressPath : path;
            File file = chatActivity.createPictureFile(chatActivity,
                    "img_" + ActivitySupport.formatCurrentTime("yyyy_MM_dd_HHmmss") + ".jpg");
            localPath = file.getAbsolutePath();
            FileCopier.copyFile(copyPath, localPath);

            // Tells the activity's ackHandler about the local picture before the upload, with what
            // set to the media type and obj set to the path. The message is sent from the
            // background thread.
            Message msg = new Message();
            msg.what = mediaType;
            msg.obj = localPath;
            chatActivity.ackHandler.sendMessage(msg);
        } else if (mediaType == 32) {
            localPath = path;
            chatActivity.log.log(" UploadMediaTask  VOICE-- " + localPath);
        } else if (mediaType == 33) {
            localPath = path;
            // Type 33 needs a second execute argument, the thumbnail path. With only one argument
            // this index throws before the try block.
            thumbPath = filePath[1];
            chatActivity.log.log("UploadMediaTask  VIDEO -- localPath" + localPath);
            chatActivity.log.log("UploadMediaTask  VIDEO -- thumbPath" + thumbPath);
        }

        // For a type other than 31, 32 or 33, localPath keeps its old value, null on a fresh task.
        // The FileInputStream constructor then fails into the catch and yields a null ack.
        AckBeen ack;
        try {
            FileInputStream in = new FileInputStream(localPath);
            byte[] buf = new byte[in.available()];
            in.read(buf);
            in.close();

            HeadBeen headBeen = HeadBuilder.buildCurrentUserHead(chatActivity);

            MediaBeen been = new MediaBeen();
            been.setHeadBeen(headBeen);
            been.setTid(tid);
            been.setMediaType((short) mediaType);

            // Pictures are sent with a media time of 0; the other types send the duration given to
            // the constructor.
            if (mediaType == 31)
                been.setMediatime(0);
            else
                been.setMediatime((int) mediaTime);

            been.setBody(buf);


            // The thumbnail is attached only for type 33 and only when thumbPath is non-empty.
            if (mediaType == 33 && !TextUtils.isEmpty(thumbPath)) {
                chatActivity.log.log("UploadMediaTask  thumbPath-- " + thumbPath);
                in = new FileInputStream(thumbPath);
                buf = new byte[in.available()];
                in.read(buf);
                in.close();
                been.setVideopic(buf);
            }

            ack = TClient.getClient().uploadMedia(been);
        } catch (TException e) {
            e.printStackTrace();
            ack = null;
        } catch (Exception e) {
            e.printStackTrace();
            ack = null;
        }
        return ack;
    }

    protected void handleResult(AckBeen ack) {
        if (ack != null && ack.getCode() == 200) {
            chatActivity.log.log("ack:" + ack.getCode() + " -- 上传媒体完成---");
            chatActivity.log.log("ack:" + ack.toString());
            chatActivity.log.log("ack:" + ack.getExtra());
            chatActivity.log.log("ack:" + ack.getExtra2());


            chatActivity.log.log("upload complete -- insert msg to db,  time:" + System.currentTimeMillis());

            // Types 31 and 32 are saved with the server's extra value as the content and no
            // thumbnail, while type 33 keeps its local paths. Every branch passes extra2 and
            // mediaTime along.
            if (mediaType == 31 || mediaType == 32) {
                chatActivity.saveUploadedMediaMsg(mediaType,
                        ack.getExtra(),
                        null,
                        ack.getExtra2(),
                        mediaTime);
            } else if (mediaType == 33) {
                ToastUtil.showToast(chatActivity, "上传成功");
                chatActivity.saveUploadedMediaMsg(mediaType,
                        localPath,
                        thumbPath,
                        ack.getExtra2(),
                        mediaTime);
            }
        } else {
            // A null ack and any non-200 code both land here. chatEnabled is static, so chat is
            // switched off for ChatActivity as a whole.
            chatActivity.log.log(" -- 上传媒体出错---");
            ChatActivity.chatEnabled = false;
            // a failed request yields no ack to take a message from
            if (ack != null) {
                ToastUtil.showToast(chatActivity, ack.getExtra());
            }
            chatActivity.payLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected AckBeen doInBackground(String... params) {
        return upload(params);
    }

    @Override
    protected void onPostExecute(AckBeen result) {
        handleResult(result);
    }
}
