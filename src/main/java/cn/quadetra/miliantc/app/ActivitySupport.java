/*
 * Base activity that sends image, crop and video results back to subclasses through the
 * imageCallback and videoCallback fields. A caller sets the callback, then starts the camera,
 * gallery or crop activity with one of the request codes that onActivityResult checks: 3 and 4
 * chain into a crop with code 8, while 5, 6 and 8 pass a path to imageCallback and 7 passes video
 * data to videoCallback. Each instance adds itself to BaseApplication's activity list in onCreate
 * and removes itself in onDestroy. Main and ChatActivity instances also hold a broadcast receiver
 * from their first resume until destroy. Most other public methods are empty hooks that subclasses
 * override.
 */
package cn.quadetra.miliantc.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.CropActivity;
import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.logintype.BroadcastActions;
import cn.quadetra.miliantc.ui.LoadingDialog;
import cn.quadetra.miliantc.xmpp.IMChatService;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * activity 父类 相机 or 相册选取图片，然后裁剪图片回调imageCallback；
 * 相机 or 相册选取图片，直接回调imageCallback；
 * 选取视频，回调videoCallback;
 * 聊天开启服务； 关闭服务；
 * 隐藏键盘；退出；
 */
public class ActivitySupport extends ActionBarActivity {

    /**
     * Log
     */
    public Logger logger = Logger.getLogger(ActivitySupport.class);
    /**
     * ActivitySupport Constant
     */
    public static int imageWidth = 480;
    public static int imageHeight = 480;
    /**
     * ActivitySupport Variables
     */

    public boolean isActive = true;
    /**
     * Gets a file path from results 5, 6 and 8. The path is empty for code 5 when the camera file
     * cannot be created, and may be null for codes 6 and 8.
     */
    public StringCallback imageCallback;
    /**
     * Gets the video path, thumbnail path and duration from result 7.
     */
    public VideoResultCallback videoCallback;
    public BaseApplication application;
    /**
     * Set to this in onCreate, so getUiHelper and the chat-service methods need onCreate to have
     * run first.
     */
    protected Context context = null;
    protected LoadingDialog uiHelper = null;
    /**
     * One receiver per instance; only Main and ChatActivity register it.
     */
    private BroadcastReceiver receiver = new ActivityBroadcastReceiver(this);
    /**
     * Set on first registration so later onResume calls do not register the receiver again.
     */
    private boolean receiverRegistered;
    public boolean enabled = true;

    /**
     * on Progress
     */
    public void onProgress(int progress, int max) {
    }

    //status
    public void onStatusChanged(int status) {
    }

    /**
     * ActivitySupport Methods
     */
    public static String getPathFromUri(Intent intent, Activity activity) {
        String filePath = null;
        // Returns null for null input, for an intent with no data URI, for a query with no rows,
        // and for any exception in the query, which is swallowed.
        if (activity == null || intent == null) return null;
        Uri originalUri = intent.getData();
        if (originalUri != null) {
            String[] proj = {MediaStore.Images.Media.DATA};

            Cursor cursor = null;
            try {
                cursor = activity.getContentResolver().query(originalUri, proj, null, null, null);
                // Reads only the first row; the DATA column holds the media file's path on disk.
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(proj[0]);
                    filePath = cursor.getString(column_index);
                }

            } catch (Exception e) {

            } finally {
                // The cursor is closed in finally, so it is released on the exception path too.
                if (cursor != null) {
                    cursor.close();
                }
            }


        }
        return filePath;
    }

    public static String formatCurrentTime(String pattern) {
        // A new formatter is built on each call and uses the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        return df.format(new Date(System.currentTimeMillis()));
    }

    public File getCameraPhotoFile(Context context) {
        // Uses the same fixed name on every call, so each capture writes to one file, and
        // onActivityResult can rebuild that path to find the photo.
        return ActivitySupport.this.createPictureFile(context, "camera_pic.jpgg");
    }

    public File createPictureFile(Context context, String extendFile) {
        File photoFile = null;
        // This is the app's own external pictures folder. It is null when external storage is
        // unavailable, and then the method returns null.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            if (storageDir != null) {
                logger.log("createCacheFile1111:");
                if (!storageDir.exists()) {
                    logger.log("createCacheFile2222:");
                    storageDir.mkdirs();
                }
                photoFile = new File(storageDir.getPath() + "/" + extendFile);
                // createNewFile leaves an existing file in place. If it throws, the exception is
                // swallowed, but photoFile is already set, so the File is still returned.
                photoFile.createNewFile();
            } else {
                logger.log("createCacheFile : storageDir is null");
            }
        } catch (Exception e) {

        }
        return photoFile;
    }

    //裁剪图片
    public void openCrop(int requestCode, String imagePath) {
        // CropActivity gets the source path under IMG_PATH, and code 8 in onActivityResult reads
        // the result path back under the same key.
        Intent intent = new Intent().setClass(ActivitySupport.this, CropActivity.class);
        logger.log("IMG_PATH:" + imagePath);
        intent.putExtra("IMG_PATH", imagePath);
        startActivityForResult(intent, requestCode);
    }

    public void takeCameraPhoto(Activity activity, int requestCode) {
        // Null when storage is unavailable; then the camera is not started and no callback runs.
        File photoFile = getCameraPhotoFile(activity);
        if (photoFile == null) {
            logger.log("takeCameraPhoto---photoFile is null return");
            return;
        }
        logger.log("takeCameraPhoto-- start camare");
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file, which is why codes 3
        // and 5 rebuild the file path instead of reading the result intent.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // Started from the given activity, so the result goes to that activity's onActivityResult.
        activity.startActivityForResult(intentCamera, requestCode);
    }

    public void setImageCallback(StringCallback callback) {
        imageCallback = callback;
    }

    public void runUserInfoTask(IntCallback intCallback) {
        // The thread pool lets this task run alongside other AsyncTasks instead of waiting behind
        // them on the default serial executor.
        new UserInfoTask(this, intCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void runUploadTask(IntCallback callback, String path) {
        // The path is the task's single execute parameter.
        new UploadHeadTask(this, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
    }

    public void setVideoCallback(VideoResultCallback callback) {
        videoCallback = callback;
    }

    /**
     * base callback
     */
    //强制刷新消息列表
    public void refreshMsgList(MlMsg msg, int sum, int unread) {

    }

    public void onPaySuccess(boolean status) {
    }

    public void clearUnreadCount(int fid) {
    }

    public void updateHiStatus(int fid, int status) {
    }

    public void showUserInfo() {
    }

    public void hideUserInfo() {
    }

    public void onUploadSuccess() {
    }

    public void onUploadFailed() {
    }

    public File getCropPhotoFile(Context context) {
        return ActivitySupport.this.createPictureFile(context, "crop_pic.jpgg");
    }

    public File createMusicFile(Context context, String extendFile) {
        File photoFile = null;
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        try {
            if (storageDir != null) {
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                photoFile = new File(storageDir.getPath() + "/" + extendFile);
                photoFile.createNewFile();
            } else {
                logger.log("createCacheFile : storageDir is null");
            }
        } catch (Exception e) {

        }
        return photoFile;
    }

    public void onFriendDeleted(int id) {
    }

    public void pickImage(Activity activity, int requestCode) {
        logger.log("pickImage requestCode:" + requestCode);
        //相册数据
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from this activity rather than the activity parameter, so the result returns to
        // this onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    public File getCompressPhotoFile(Context context) {
        return ActivitySupport.this.createPictureFile(context, "compress_pic.jpgg");
    }

    public void selectTab(int idx) {
    }

    public void onIdCardStatusUpdated() {
    }

    public void onDataUpdated() {
    }

    public void onMineInfoUpdated() {
    }

    public void onVipUpdated() {
    }

    public ActivitySupport getActivityHelper() {
        return this;
    }

    // before setContentView: the window has no title bar
    public void prepareWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public LoadingDialog getUiHelper() {
        // Built here only if null; onCreate already creates one from context.
        if (uiHelper == null) {
            uiHelper = LoadingDialog.createLoadingDialog(context);
        }
        return uiHelper;
    }

    public void startChatService() {
        //  开启聊天服务
        logger.log("startService");
        Intent intent = new Intent(context, IMChatService.class);
        // Uses the context set in onCreate.
        context.startService(intent);
    }

    public void stopChatService() {
        // 结束服务
        Intent intent = new Intent(context, IMChatService.class);
        context.stopService(intent);
    }

    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void logout() {
        try {
            // A failure to stop the service is ignored so that logout still goes on.
            stopChatService();
        } catch (Exception e) {
        }
        AccountHelper.logout(ActivitySupport.this);
        // LoginActivity is started before onTerminate. Its onCreate runs later, so it is not yet
        // in the list that finishAllActivities walks, and it survives the finish.
        startActivity(new Intent().setClass(ActivitySupport.this, LoginActivity.class));
        // Calls onTerminate directly, which closes the database and finishes every registered
        // activity, this one included.
        getApplication().onTerminate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled result calls no callback.
        if (resultCode == ActivitySupport.this.RESULT_OK) {
            //拍照返回 -调裁图
            if (requestCode == 3) {
                logger.log("REQ_CODE_CAMERA: 拍照返回--调裁图");
                File cameraFile = getCameraPhotoFile(ActivitySupport.this);
                // The camera wrote to the fixed file, whose path goes to the crop; the cropped
                // result comes back with code 8.
                openCrop(8, cameraFile.getAbsolutePath());
            }
            //拍照返回 -不裁图- 直接返回
            else if (requestCode == 5) {
                logger.log("REQ_CODE_CAMERA_NO_CROP: 拍照返回--不裁图--直接返回");
                File cameraFile = getCameraPhotoFile(ActivitySupport.this);
                // Stays empty rather than null when the camera file cannot be created, and the
                // callback still runs.
                String picPath = "";
                if (cameraFile != null) {
                    picPath = cameraFile.getAbsolutePath();
                }
                if (imageCallback != null) {
                    imageCallback.onValue(picPath);
                }
            }
            //选相册- 不裁图- 直接返回地址
            else if (requestCode == 6) {
                logger.log("REQ_CODE_GALLERY_NO_CROP: 选相册----不裁图---直接返回地址");
                if (data != null) {
                    // The path may be null when the URI cannot be resolved; the callback still
                    // gets it.
                    String path = getPathFromUri(data, ActivitySupport.this);
                    if (imageCallback != null) {
                        imageCallback.onValue(path);
                    }
                }
            }
            //选相册---调裁图
            else if (requestCode == 4) {
                logger.log("REQ_CODE_GALLERY_CROP: 选相册---调裁图");
                String path = null;
                if (data != null) {
                    path = getPathFromUri(data, ActivitySupport.this);
                    // The gallery result is turned into a file path and cropped; the crop result
                    // arrives with code 8.
                    openCrop(8, path);
                }
            }
            //裁图返回
            else if (requestCode == 8) {
                logger.log("REQ_CODE_CROP 裁图返回");
                String path = null;
                if (data != null) {
                    // CropActivity returns the cropped file path under IMG_PATH.
                    path = data.getStringExtra("IMG_PATH");
                }
                if (imageCallback != null) {
                    logger.log("REQ_CODE_CROP: 裁图返回---OK");
                    imageCallback.onValue(path);
                } else {
                    logger.log("REQ_CODE_CROP: 裁图返回---ERROR");
                }
            }
            //录制视频返回
            else if (requestCode == 7) {
                if (data != null) {
                    logger.log("REQ_CODE_RECORD_VIDEO");
                    if (videoCallback != null) {
                        // Reads videoPath, thumbPath and videoDuration, with the duration
                        // defaulting to 0 when absent.
                        videoCallback.onVideo(data.getStringExtra("videoPath"), data.getStringExtra("thumbPath"), data.getIntExtra("videoDuration", 0));
                        logger.log("videoPath:" + data.getStringExtra("videoPath"));
                    }
                }
            }

        }
    }

    //  onCreate onDestory  onPause onResume onStart onStop
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before the LoadingDialog is created from it on the next lines.
        context = ActivitySupport.this;
        isActive = true;
        uiHelper = LoadingDialog.createLoadingDialog(context);
        application = (BaseApplication) getApplication();
        // Adds this activity to the application's list, which finishAllActivities and
        // getTopActivity read; onDestroy removes it.
        application.addActivity(ActivitySupport.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // Removes this instance from the list it joined in onCreate, so getTopActivity stops
        // returning it.
        application.removeActivity(this);
        // Only these two classes register the receiver, so only they try to unregister it.
        if (this instanceof Main || this instanceof ChatActivity) {
            logger.log("unregisterReceiver");
            try {
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
            } catch (IllegalArgumentException e) {
                // Only the "Receiver not registered" case is swallowed, which covers an activity
                // destroyed before its first resume; any other IllegalArgumentException is
                // rethrown.
                if (e.getMessage().contains("Receiver not registered")) {

                } else {
                    throw e;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent pause and resume calls are paired per activity for session analytics.
        MobclickAgent.onPause(this);
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        isActive = true;
        logger.log("class:" + this.getClass().getSimpleName());
        // These two activities register the receiver on their first resume; onDestroy releases it.
        if ((this instanceof Main || this instanceof ChatActivity) && !receiverRegistered) {
            logger.log("registerReceiver");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BroadcastActions.broadcastMsgNew);
            intentFilter.addAction(BroadcastActions.broadcastPaySuccess);
            intentFilter.addAction(BroadcastActions.broadcastClearMsgUnread);
            intentFilter.addAction(BroadcastActions.broadcastUpdateHiStatus);
            intentFilter.addAction(BroadcastActions.broadcastFriendDele);
            intentFilter.addAction(BroadcastActions.broadcastUpdateMineInfo);
            intentFilter.addAction(BroadcastActions.broadcastMainRollTo);
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isActive is also cleared in onPause, so it is true only from onCreate or onResume until
        // the next pause.
        isActive = false;
    }
}
