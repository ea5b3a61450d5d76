/*
 * Single-button video recorder. The first tap opens the camera and starts a MediaRecorder. The
 * second tap, the 10 s limit reported to onInfo, or leaving the screen calls stopRecord, which
 * frees the devices, reads the real length, writes a thumbnail next to the video and returns the
 * extras. release() is the one cleanup path for success and error, and it also nulls recorder,
 * which is the recording flag.
 */
package cn.quadetra.miliantc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Records a short chat video (at most 10 s) and returns RESULT_OK with the extras videoPath,
 * thumbPath (a JPEG of a frame, or null) and videoDuration (ms).
 */
public class VideoRecorderActivity extends Activity implements View.OnClickListener, MediaRecorder.OnInfoListener {

    final Logger logger = Logger.getLogger(VideoRecorderActivity.class);
    SurfaceView surfaceView;
    Button recordButton;
    /**
     * Unlocked for the recorder while recording, and null when idle.
     */
    Camera camera;
    /**
     * Non-null only while recording. onClick and onPause test it to choose between start and stop.
     */
    MediaRecorder recorder;
    /**
     * Output of the current or last clip; the thumbnail path comes from its name.
     */
    File videoFile;
    /**
     * Wall-clock start in ms, used only as the fallback duration.
     */
    long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);
        surfaceView = (SurfaceView) findViewById(R.id.video_recorder_sv);
        recordButton = (Button) findViewById(R.id.video_recorder_btn);
        recordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (recorder == null) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    void startRecord() {
        try {
            // Returns null when external storage is unavailable. mkdirs then throws, and the catch
            // below handles it.
            File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            dir.mkdirs();
            // The name has seconds resolution, so two clips started in the same second use the
            // same file.
            videoFile = new File(dir, "video_" + ActivitySupport.formatCurrentTime("yyyy_MM_dd_HHmmss") + ".mp4");
            // Opens the first back-facing camera and throws if the camera is busy. The catch then
            // frees whatever was acquired.
            camera = Camera.open();
            // Hands the camera to MediaRecorder. release() locks it back before freeing it.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: camera and sources, then output format, then
            // encoders, limit, file and preview, with prepare() and start() last. Any other order
            // throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // At 10000 ms the recorder reports MEDIA_RECORDER_INFO_MAX_DURATION_REACHED to onInfo.
            recorder.setMaxDuration(10000);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.setOnInfoListener(this);
            recorder.prepare();
            recorder.start();
            // Taken only after start() succeeds, so the fallback length leaves out setup time.
            startTime = System.currentTimeMillis();
            recordButton.setText("停止");
        } catch (Exception e) {
            logger.log("video record error:" + e);
            // Clears recorder and camera, so the next tap tries a fresh start.
            release();
            ToastUtil.show(this, "无法录制视频");
        }
    }

    /**
     * A recorder that stops without data leaves no video: the activity closes without a result.
     */
    void stopRecord() {
        // stop() throws RuntimeException, for example when called right after start; this flag
        // records that before the devices are freed.
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        // Runs on both outcomes and nulls recorder, so a later onPause or onInfo call does not
        // stop twice.
        release();
        if (!recorded) {
            ToastUtil.show(this, "录制失败");
            finish();
            return;
        }
        String path = videoFile.getAbsolutePath();
        // Fallback length. For example, a start at 1000 and a stop at 7500 give 6500 ms if the
        // file's metadata can't be read.
        int duration = (int) (System.currentTimeMillis() - startTime);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // The file's own duration in ms replaces the fallback. A null or non-numeric value
            // throws, and the fallback is kept.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            retriever.release();
        } catch (Exception e) {
            logger.log("video duration error:" + e);
        }
        String thumbPath = null;
        // A null bitmap means no thumbnail, and thumbPath then stays null.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumb != null) {
            // Same folder and name with .jpg, so video_x.mp4 becomes video_x.jpg.
            File thumbFile = new File(path.replace(".mp4", ".jpg"));
            try {
                FileOutputStream out = new FileOutputStream(thumbFile);
                // JPEG at quality 80. A write error leaves thumbPath null but still returns the
                // video.
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                thumbPath = thumbFile.getAbsolutePath();
            } catch (Exception e) {
                logger.log("video thumb error:" + e);
            }
        }
        Intent data = new Intent();
        data.putExtra("videoPath", path);
        data.putExtra("thumbPath", thumbPath);
        // Duration is in ms, from the metadata when available.
        data.putExtra("videoDuration", duration);
        setResult(RESULT_OK, data);
        finish();
    }

    void release() {
        if (recorder != null) {
            // reset() before release() brings the recorder back to idle from any state, including
            // a failed prepare or start.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Takes the camera back from the recorder before freeing it, matching the unlock in
            // startRecord.
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        // At the 10 s limit the clip is finished the same way as a manual stop.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            stopRecord();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while recording stops and returns the clip, which frees the camera.
        // When idle, recorder is null and nothing happens.
        if (recorder != null) {
            stopRecord();
        }
    }
}
