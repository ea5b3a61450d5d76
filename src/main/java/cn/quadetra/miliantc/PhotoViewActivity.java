/*
 * Shows a full-screen, swipeable set of photos whose list arrives as JSON in the ALBUM_LIST extra,
 * starting at the POSITION extra and showing an index such as "3/10". When IS_SHOW_TIP is set and
 * AppStore reports a non-VIP user whose avatar state equals 2, it also offers a dialog that opens
 * CaptureUploadActivity to take or pick a face photo. Upload results come back through
 * onUploadSuccess and onUploadFailed.
 */
package cn.quadetra.miliantc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.StringCallback;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.log.ActivityHelper;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.data.AlbumSet;
import cn.quadetra.miliantc.ui.ImageViewTouchViewPager;

import com.google.gson.Gson;

import java.util.List;

public class PhotoViewActivity extends ActivitySupport {

    final Logger log = Logger.getLogger(PhotoViewActivity.class);

    TextView indexView;
    ImageView backButton;
    ImageViewTouchViewPager viewPager;
    /**
     * Current page index: first set from the extras, then updated by the page-change listener.
     */
    int position = 0;
    int photoCount;
    List<PhotoBeen> photoList;
    boolean showTip;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set on the window before super.onCreate and setContentView, so
        // the photos open without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_photo);
        backButton = (ImageView) findViewById(R.id.photo_iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        indexView = (TextView) findViewById(R.id.photo_tv_index);

        viewPager = (ImageViewTouchViewPager) findViewById(R.id.photo_touchviewpage);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int selected) {
                position = selected;
                // The int addition runs first, then string concatenation. For selected 2 and
                // photoCount 10 the text is "3/10".
                indexView.setText(position + 1 + "/" + photoCount);
            }

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        showTip = bundle.getBoolean("IS_SHOW_TIP", false);
        position = bundle.getInt("POSITION", 0);
        nickname = bundle.getString("NICK");
        String albumList = bundle.getString("ALBUM_LIST");
        if (TextUtils.isEmpty(albumList)) {
            finish();
        }

        log.info(albumList);

        // Any parse exception is swallowed and photoList stays null. Gson also returns null for
        // null input, so the pager then gets no adapter and no index is shown.
        try {
            Gson gson = new Gson();
            AlbumSet set = gson.fromJson(albumList, AlbumSet.class);
            if (set != null)
                photoList = set.photoList;
        } catch (Exception e) {
        }

        if (photoList != null) {
            photoCount = photoList.size();
            FragPageAdapter adapter = new FragPageAdapter(this, getSupportFragmentManager(), photoList);
            viewPager.setAdapter(adapter);
            // Jumps to the requested page after the adapter is attached. The index text is set by
            // hand because the listener is not relied on for the starting page.
            viewPager.setCurrentItem(position);
            indexView.setText(position + 1 + "/" + photoCount);
        }

        if (showTip) {
            hideViewsIfNotVip();
        }
    }

    /**
     * Takes no action for VIP users and only logs for other avatar states. It shows the upload
     * prompt only when the user is not VIP and the avatar state is exactly 2.
     */
    private void hideViewsIfNotVip() {
        if (!AppStore.isVip(this)) {
            log.info("hideViewsIfNotVIP: not vip");
            if (AppStore.getAvatarState(this) == 2) {
                log.info("hideViewsIfNotVIP: no avatar");
                showUploadDialog(nickname);
            } else {
                log.info("hideViewsIfNotVIP: has avatar");
            }
        } else {
            log.info("hideViewsIfNotVIP: is vip");
        }
    }

    StringCallback uploadCallback = new PhotoUploadCallback(this);

    /**
     * Both buttons dismiss the dialog and start CaptureUploadActivity. They differ only in
     * CAPTURE_TYPE: the positive button sends CAPTURE_FACE, the negative one CAPTURE_FACE_DCIMI.
     * The message names the other person when a nickname was passed, and otherwise uses a generic
     * wording.
     */
    protected void showUploadDialog(String nickname) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("上传头像");

        if (!TextUtils.isEmpty(nickname))
            builder.setMessage(nickname + " 也希望看到您的形象呢，赶紧上传一张吧。");
        else
            builder.setMessage("对方也希望看到您的形象呢，赶紧上传一张吧。");
        builder.setPositiveButton("拍照", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(PhotoViewActivity.this, CaptureUploadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("CAPTURE_TYPE", ActivityHelper.CAPTURE_FACE);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("从相册选择", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(PhotoViewActivity.this, CaptureUploadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("CAPTURE_TYPE", ActivityHelper.CAPTURE_FACE_DCIMI);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onUploadSuccess() {
        log.info("mineInfo Update Success : reload data");
        ActivityHelper.reloadUserInfo(this);
        ToastUtil.showToast(this, "上传成功");
    }

    @Override
    public void onUploadFailed() {
        log.info("mineInfo Update failed ");
    }
}
