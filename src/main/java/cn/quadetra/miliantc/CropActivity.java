/*
 * Lets the user rotate or mirror a picture from the "IMG_PATH" extra, crop a square from it and
 * write the result to a file. The image is decoded in the background at a size derived from screen
 * width. sourceBitmap is kept in step with the CropImageView through each rotate and flip. The
 * crop button takes the view's cropped bitmap, and confirmCrop starts CropImageTask to save it.
 * Helpers handle sample-size calculation, two-pass decoding, JPEG writing and creating a file in
 * the app's pictures directory.
 */
package cn.quadetra.miliantc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.log.ToastUtil;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropActivity extends ActivitySupport implements
        View.OnClickListener {

    final Logger log = Logger.getLogger(CropActivity.class);
    private Button cancelButton;
    private Button rotateButton;
    private Button cropButton;
    private Button overturnButton;
    ProgressDialog progressDialog;
    // 图片的原始数据
    Bitmap sourceBitmap;
    CropImageView cropView;
    String imagePath;

    /**
     * Set by the crop button and checked in confirmCrop before the save task starts.
     */
    Bitmap croppedBitmap;
    File imageFile;

    // 剪切的区域大小 X:Y = 1:1
    private int aspectRatioX = 10;
    private int aspectRatioY = 10;

    /**
     * Record the size of the last decoded bitmap, as set by decodeSampledBitmap.
     */
    int rotatedWidth = 0;
    int rotatedHeight = 0;
    int screenWidth = 0;

    /**
     * Returns the file's absolute path once compress returns without throwing, or null for null
     * arguments and for any exception while opening or writing. Quality 100 keeps the most JPEG
     * detail.
     */
    String saveBitmapToFile(Bitmap bitmap,
                                    File file) {
        if (bitmap == null || file == null) {
            return null;
        }
        String path = null;
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            path = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        } finally {
            // The stream is flushed and closed in finally, so the file handle is released on both
            // the success path and the exception path.
            try {
                if (stream != null) {
                    stream.flush();
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    // 填充界面
    private void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("croping...");
        cropView = (CropImageView) findViewById(R.id.crop_CropImageView);
        // A fixed 10:10 ratio locks the crop frame to a square, matching the aspect fields.
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(10, 10);//剪切图像纵横比
        cropView.setGuidelines(1);
        rotateButton = (Button) findViewById(R.id.crop_btn_rotate);
        rotateButton.setOnClickListener(this);
        overturnButton = (Button) findViewById(R.id.crop_btn_overturn);
        overturnButton.setOnClickListener(this);
        cropButton = (Button) findViewById(R.id.crop_btn_crop);
        cropButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.crop_btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * A missing or empty path shows a toast and closes the page before any decoding starts.
     */
    private void loadImage() {
        if (!TextUtils.isEmpty(imagePath)) {
            log.debug("imgPath:" + imagePath);
            screenWidth = ScreenUtil.getScreenWidth(this);
            // Narrow screens get a fixed 720; otherwise the target is twice the width, so a
            // 1080-pixel screen asks the load task for 2160.
            int reqWidth = screenWidth < 480 ? 720 : (int) (screenWidth * 2f);
            new BitmapLoadTask(this).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, reqWidth);
        } else {
            ToastUtil.show(this, "加载失败");
            finish();
        }
    }

    //确认裁剪的照片
    private void confirmCrop(){
        // Saving needs a live cropped bitmap; a null or recycled one gets a toast instead.
        if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
            saveCroppedImage();
        } else {
            ToastUtil.show(this, "请先裁剪图片");
        }
    }

    /**
     * Runs on the thread pool, so cropping and saving do not block the UI thread.
     */
    private void saveCroppedImage() {
        new CropImageTask(this).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Halves both sides until each fits, doubling the factor each time. For a 4000x3000 image and
     * 1440x1440: 2000x1500 gives 2, then 1000x750 gives 4, which is returned. An image already
     * within bounds returns 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                     int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        while (height > reqHeight || width > reqWidth) {
            height /= 2;
            width /= 2;
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 旋转位图
     */
    public Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Bitmap returnBm = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            // 根据旋转角度，生成旋转矩阵
            Matrix matrix = new Matrix();
            // Filtering is on, so the rotated copy is smoothed. The original is left untouched,
            // and the result is null when the input is null or recycled.
            matrix.postRotate(angle);
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return returnBm;
    }

    public Bitmap flipBitmap(Bitmap bitmap) {
        log.debug("convertBmp222");
        Bitmap convertBmp = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            log.debug("convertBmp222 -- conver");
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scaling x by -1 mirrors left to right; createBitmap shifts the result back into
            // place, so the copy keeps the same w by h.
            matrix.postScale(-1, 1); // 镜像水平翻转
            convertBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } else {
            log.debug("convertBmp222 -- conver failed");
        }
        return convertBmp;
    }

    /**
     * Decodes in two passes. The first pass reads only the dimensions. The second pass decodes
     * pixels scaled down by the factor computed from those dimensions.
     */
    public Bitmap decodeSampledBitmap(String pathName, int reqWidth,
                                      int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight; the flag must be cleared before the real decode or no bitmap comes back.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        log.debug("尺寸压缩比例 = " + options.inSampleSize);
        log.debug("长 = " + options.outWidth);
        log.debug("宽 = " + options.outHeight);
        // This can return null, for example for an unreadable file; the size fields are updated
        // only when a live bitmap is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        if (bitmap != null && !bitmap.isRecycled()) {
            log.debug("裁剪后长 = " + bitmap.getWidth());
            log.debug("裁剪后宽 = " + bitmap.getHeight());
            rotatedWidth = bitmap.getWidth();
            rotatedHeight = bitmap.getHeight();
        }
        return bitmap;
    }

    /**
     * Uses the app-specific external pictures folder, creating it if absent, and returns null when
     * that folder is unavailable.
     */
    @Override
    public File createPictureFile(Context context, String imageFileName) {
        File imageFile = null;
        File storageDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        if (storageDir != null) {
            try {
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                String storagePath = storageDir.getPath();
                imageFile = new File(storagePath + "/" + imageFileName);
                imageFile.createNewFile();
            } catch (Exception e) {
            }
        }
        return imageFile;
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            finish();
        } else if (v == rotateButton) {
            // The view rotates its own image, and sourceBitmap is rotated the same way so a later
            // flip, which puts sourceBitmap back into the view, keeps the rotation.
            cropView.rotateImage(90);
            Bitmap rotateBmp = rotateBitmap(90, sourceBitmap);
            if (rotateBmp != null && !rotateBmp.isRecycled()) {
                sourceBitmap = rotateBmp;
            } else {
                log.debug("rotateBmp  is null");
            }
        } else if (v == cropButton) {
            // The view supplies the cropped region, and confirmCrop is reached only when it is
            // live.
            croppedBitmap = cropView.getCroppedImage();
            if (croppedBitmap != null && !croppedBitmap.isRecycled()) {
                confirmCrop();
            }
        } else if (v == overturnButton) {
            log.debug("overturn");
            // A successful flip replaces sourceBitmap and the view's image; a failed one leaves
            // both as they were.
            Bitmap convertBmp = flipBitmap(sourceBitmap);
            if (convertBmp != null && !convertBmp.isRecycled()) {
                sourceBitmap = convertBmp;
                cropView.setImageBitmap(sourceBitmap);
            } else {
                log.debug("convertBmp  is null");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiHelper().setup();
        setContentView(R.layout.activity_crop);
        Intent intent = getIntent();
        // Without a path no buttons are wired and nothing is loaded.
        imagePath = intent != null ? intent.getStringExtra("IMG_PATH") : null;//图片路径
        if (imagePath == null) {
            log.debug("imgPath is null");
        } else {
            initViews();
            loadImage();
        }
    }

    /**
     * Restores the crop ratio values saved under the "ASPECT_RATIO_X" and "ASPECT_RATIO_Y" keys
     * when the activity is recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        aspectRatioX = savedInstanceState.getInt("ASPECT_RATIO_X");
        aspectRatioY = savedInstanceState.getInt("ASPECT_RATIO_Y");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ASPECT_RATIO_X", aspectRatioX);
        outState.putInt("ASPECT_RATIO_Y", aspectRatioY);
    }


}
