/*
 * Runs the profile tab from a full app start against the test servers. It covers the profile
 * texts, the screen each entry opens, the avatar, the album, profile editing, partner preferences,
 * and mobile and ID card verification. Each step then checks the server's account and what
 * AppStore saved. Pictures are solid-colour JPEGs written to the cache dir. camera() and gallery()
 * answer the app's startActivityForResult requests by request code (3 for the camera, 4 for the
 * gallery, 8 for the crop), and crop() runs CropActivity for real and hands its result back. hue()
 * reads the middle pixel an ImageView shows, so a test can tell which picture is on screen.
 */
package cn.quadetra.miliantc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Services;

import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.beens.PhotoBeen;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.AlbumSet;
import cn.quadetra.miliantc.log.ImageCompressTool;

import com.google.gson.Gson;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 12, my profile tab, run from the app's start as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Opaque colours with one channel far above the other two, so hue() tells them apart after
     * JPEG loss. For example, RED has red 0xcc = 204 against 0x22 = 34, a gap of 170.
     */
    static final int RED = 0xffcc2222, GREEN = 0xff22aa22, BLUE = 0xff2222cc;

    @Test
    public void myProfileFromTheStart() throws Exception {
        // The account is created and the servers started before the app starts, so the start logs
        // in with it.
        int uid = TestServers.newDeviceAccount();
        Services.Acc acc = TestServers.start().services.accs.get(uid);
        Main main = start();
        main.findViewById(R.id.main_iv4).performClick();
        idle();
        assertEquals(acc.u.nick, text(main, R.id.mine_tv_nick));
        assertEquals("ID：" + acc.u.mlId, text(main, R.id.mine_tv_id));
        assertEquals("普通用户", text(main, R.id.mine_tv_vip));
        assertEquals("未认证", text(main, R.id.mine_tv_auth));
        // each entry opens its screen; the album row the own album
        ViewGroup entries = (ViewGroup) main.findViewById(R.id.mine_lyt_entries);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // Records the FRAGMENT extra or, when it is absent, minus the TYPE extra, so -1 means
            // TYPE 1 with no FRAGMENT.
            types.append(opened.getIntExtra("FRAGMENT", opened.getIntExtra("TYPE", 0) * -1)).append(' ');
        }
        // One number per entry in layout order; adding, removing or reordering entries changes
        // this string.
        assertEquals("1 2 -1 30 21 45 13 16 14 35 39 4 ", types.toString());

        // avatar: picked from the gallery, cropped, uploaded and shown
        ImageView avatar = (ImageView) main.findViewById(R.id.mine_iv_avatar);
        avatar.performClick();
        idle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("avatar")).getView().findViewById(R.id.pop_choose_album).performClick();
        gallery(main, jpeg(cache("pick.jpg"), 400, 300, RED));
        // Waits until the profile's avatar view shows the red picture.
        TestServers.await(() -> hue(avatar) == 'r');
        assertEquals("上传成功", toast());
        // The saved profile points at the same uri that the server holds.
        assertEquals(acc.u.photo.localuri, AppStore.getMyUserBeen(main).getPhoto().getLocaluri());

        // album: two photos from the camera, the viewer pages through them, the first is deleted
        main.findViewById(R.id.mine_tv_album).performClick();
        AlbumActivity album = open(main, AlbumActivity.class);
        GridView grid = (GridView) album.findViewById(R.id.album_gridview);
        for (int n = 1; n <= 2; n++) {
            album.findViewById(R.id.album_iv_add_photo).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_take_photo).performClick();
            // The first photo is green and the second blue, so the viewer's pages can be told
            // apart.
            camera(album, n == 1 ? GREEN : BLUE);
            // Copied into a local that the lambda can capture.
            int count = n;
            TestServers.await(() -> grid.getAdapter().getCount() == count);
        }
        assertEquals(2, acc.u.listphoto.size());
        // The grid has no child views until populateItems lays them out, so getChildAt(0) would be
        // null.
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PhotoViewActivity viewer = open(album, PhotoViewActivity.class);
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.photo_touchviewpage);
        assertEquals("1/2", text(viewer, R.id.photo_tv_index));
        // Lets the pager lay out and load its page before the colour is read.
        frames();
        TestServers.await(() -> hue(page(pager)) == 'g');
        pager.setCurrentItem(1, false);
        frames();
        assertEquals("2/2", text(viewer, R.id.photo_tv_index));
        TestServers.await(() -> hue(page(pager)) == 'b');
        // The pid of the second photo, the only one that should remain after the first is deleted.
        int kept = acc.u.listphoto.get(1).pid;
        // A long click on the first photo asks for confirmation; the positive button confirms the
        // delete.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        button(AlertDialog.BUTTON_POSITIVE);
        TestServers.await(() -> grid.getAdapter().getCount() == 1);
        assertEquals(kept, acc.u.listphoto.get(0).pid);
        assertEquals(1, acc.u.listphoto.size());

        // edit profile and partner preferences
        entries.getChildAt(0).performClick();
        FrameActivity edit = open(main, FrameActivity.class);
        set(edit, R.id.edit_et_nick, "Alice");
        set(edit, R.id.edit_et_age, "26");
        set(edit, R.id.edit_et_stature, "168");
        ((Spinner) edit.findViewById(R.id.edit_sp_province)).setSelection(2);
        // Lets the spinner's selection reach its listener before the save reads it.
        idle();
        edit.findViewById(R.id.edit_tv_save).performClick();
        TestServers.await(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("Alice 26 168 13 1301", acc.u.nick + " " + acc.u.age + " " + acc.u.stature + " " + acc.u.province + " " + acc.u.city);
        assertEquals("26岁  168cm  河北 石家庄", text(main, R.id.mine_tv_info));
        entries.getChildAt(1).performClick();
        FrameActivity love = open(main, FrameActivity.class);
        set(love, R.id.lovepref_et_age_min, "22");
        set(love, R.id.lovepref_et_age_max, "30");
        set(love, R.id.lovepref_et_stature_min, "160");
        set(love, R.id.lovepref_et_stature_max, "185");
        ((Spinner) love.findViewById(R.id.lovepref_sp_province)).setSelection(6); // after 不限: 辽宁
        love.findViewById(R.id.lovepref_tv_save).performClick();
        TestServers.await(love::isFinishing);
        // Spinner position 6 is saved as province key 21.
        assertEquals("22 30 160 185 21", acc.u.loveAgeMin + " " + acc.u.loveAgeMax + " " + acc.u.loveStatureMin + " " + acc.u.loveStatureMax + " " + acc.u.loveProvince);

        // mobile: a code is asked for, the one the stand-in issued is accepted
        entries.getChildAt(3).performClick();
        FrameActivity auth = open(main, FrameActivity.class);
        auth.findViewById(R.id.auth_lyt_mobile).performClick();
        FrameActivity mobile = open(auth, FrameActivity.class);
        set(mobile, R.id.verify_et_mobile, "13800138000");
        mobile.findViewById(R.id.verify_btn_code).performClick();
        TestServers.await(() -> "验证码已发送".equals(toast()));
        set(mobile, R.id.verify_et_code, acc.code);
        mobile.findViewById(R.id.verify_btn_submit).performClick();
        TestServers.await(mobile::isFinishing);
        assertEquals("验证成功", toast());
        assertEquals("13800138000", acc.u.shortMobile);
        // ID card: the picture is uploaded, the state goes to in review here and on the tab
        auth.findViewById(R.id.auth_lyt_id).performClick();
        FrameActivity id = open(auth, FrameActivity.class);
        id.findViewById(R.id.auth_id_btn_upload).performClick();
        idle();
        ((DialogFragment) id.getSupportFragmentManager().findFragmentByTag("idcard")).getView().findViewById(R.id.pop_take_photo).performClick();
        camera(id, GREEN);
        TestServers.await(() -> "上传成功，等待审核".equals(toast()));
        assertEquals("审核中", text(id, R.id.auth_id_tv_status));
        // The profile tab's label changes too, but later, so it is awaited.
        TestServers.await(() -> "审核中".equals(text(main, R.id.mine_tv_auth)));
        assertEquals(1, acc.u.idcardStatus);

        // after a restart (now with 30 days of VIP) the saved data shows again
        TestServers.vip(uid);
        // A new LoginActivity and Main are built; the earlier instances are left as they are.
        Main again = start();
        again.findViewById(R.id.main_iv4).performClick();
        assertEquals("VIP，剩余30天", text(again, R.id.mine_tv_vip));
        entries = (ViewGroup) again.findViewById(R.id.mine_lyt_entries);
        entries.getChildAt(0).performClick();
        edit = open(again, FrameActivity.class);
        // The nick, the age and the spinner position are reloaded from saved data.
        assertEquals("Alice 26 2", text(edit, R.id.edit_et_nick) + " " + text(edit, R.id.edit_et_age) + " "
                + ((Spinner) edit.findViewById(R.id.edit_sp_province)).getSelectedItemPosition());
        entries.getChildAt(1).performClick();
        love = open(again, FrameActivity.class);
        assertEquals("22 185 6", text(love, R.id.lovepref_et_age_min) + " " + text(love, R.id.lovepref_et_stature_max) + " "
                + ((Spinner) love.findViewById(R.id.lovepref_sp_province)).getSelectedItemPosition());
        // back to 不限 (key 0): stored, and shown when reopened
        ((Spinner) love.findViewById(R.id.lovepref_sp_province)).setSelection(0);
        love.findViewById(R.id.lovepref_tv_save).performClick();
        TestServers.await(love::isFinishing);
        assertEquals(0, acc.u.loveProvince);
        // Waits until the local profile copy also holds 0.
        TestServers.await(() -> AppStore.getMyUserBeen(again).getLoveProvince() == 0);
        entries.getChildAt(1).performClick();
        assertEquals("不限", ((TextView) ((Spinner) open(again, FrameActivity.class).findViewById(R.id.lovepref_sp_province)).getSelectedView()).getText().toString());
        entries.getChildAt(3).performClick();
        // The verified mobile is shown after the restart.
        assertEquals("已验证 13800138000", text(open(again, FrameActivity.class), R.id.auth_tv_mobile));
    }

    /** Crop sizes and the upload's limits: a big picture is sampled to the screen, cut square, and sent compressed. */
    @Test
    public void bigPictureIsSampledCutSquareAndSentCompressed() throws Exception {
        int uid = TestServers.newDeviceAccount();
        Services.Acc acc = TestServers.start().services.accs.get(uid);
        start();
        // Noise from Random(1) keeps the JPEG from compressing small, and the fixed seed gives the
        // same pixels and size on every run.
        Bitmap noise = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[2400 * 1600];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        noise.setPixels(pixels, 0, 2400, 0, 0, 2400, 1600);
        String big = save(cache("big.jpg"), noise);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("IMG_PATH", big)).setup().get();
        shown(crop);
        // the 320 px screen asks for 720 px: halved twice
        assertEquals("600x400", crop.sourceBitmap.getWidth() + "x" + crop.sourceBitmap.getHeight());
        crop.findViewById(R.id.crop_btn_crop).performClick();
        TestServers.await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result intent carries the cropped file's path under IMG_PATH.
        Bitmap square = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("IMG_PATH"));
        assertEquals(400, square.getHeight());
        // A delta of 1 accepts widths from 399 to 401.
        assertEquals(400, square.getWidth(), 1); // the cropper rounds its window
        // the upload compresses to 1000 px and 80 KB: the server gets 600x400 in at most 80 KB
        crop.runUploadTask(null, big);
        TestServers.await(() -> acc.u.photo != null);
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Reads back the bytes the server stored, through the photo's URL.
        try (InputStream in = new URL(acc.u.photo.localuri).openStream()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) sent.write(b, 0, n);
        }
        // The body must be non-empty and at most 80 * 1024 = 81920 bytes.
        assertTrue(sent.size() + " bytes", sent.size() <= 80 * 1024 && sent.size() > 0);
        // 600x400 already fits inside 1000 px, so it is not scaled further.
        assertEquals("600x400", bounds(BitmapFactory.decodeByteArray(sent.toByteArray(), 0, sent.size())));
        // the quality steps stop at 5 even when the size is not reached
        File out = cache("small.jpg");
        // Returns the output path; the length check shows the file was written.
        assertEquals(out.getPath(), ImageCompressTool.compressImage(out, big, 10, true, 1000, 1000));
        assertTrue(out.length() > 10);
    }

    /** Harmless mistakes show the app's message and change nothing; so does deleting a photo the server no longer has. */
    @Test
    public void mistakesShowTheAppsMessage() throws Exception {
        int uid = TestServers.newDeviceAccount();
        Services.Acc acc = TestServers.start().services.accs.get(uid);
        Main main = start();
        String nick = acc.u.nick;
        // FRAGMENT 1 and 2 are the types the first two entries started in the list above, so the
        // edit and preference screens are built directly.
        FrameActivity edit = frame(main, 1);
        // Each row holds a nick, an age, a stature and the expected message; 17 and 251 lie one
        // step past the limits in the messages.
        String[][] edits = {{"", "26", "168", "请输入昵称"}, {"Bob", "17", "168", "年龄应在18到99岁之间"},
                {"Bob", "26", "251", "身高应在100到250厘米之间"}};
        for (String[] e : edits) {
            set(edit, R.id.edit_et_nick, e[0]);
            set(edit, R.id.edit_et_age, e[1]);
            set(edit, R.id.edit_et_stature, e[2]);
            edit.findViewById(R.id.edit_tv_save).performClick();
            assertEquals(e[3], toast());
        }
        FrameActivity love = frame(main, 2);
        // In each row the minimum is above the maximum.
        String[][] prefs = {{"30", "25", "160", "185", "年龄范围应在18到99岁之间"}, {"22", "30", "190", "170", "身高范围应在100到250厘米之间"}};
        for (String[] p : prefs) {
            set(love, R.id.lovepref_et_age_min, p[0]);
            set(love, R.id.lovepref_et_age_max, p[1]);
            set(love, R.id.lovepref_et_stature_min, p[2]);
            set(love, R.id.lovepref_et_stature_max, p[3]);
            love.findViewById(R.id.lovepref_tv_save).performClick();
            assertEquals(p[4], toast());
        }
        FrameActivity mobile = frame(main, 31);
        set(mobile, R.id.verify_et_mobile, "1380013800");
        mobile.findViewById(R.id.verify_btn_code).performClick();
        assertEquals("请输入正确的手机号", toast());
        set(mobile, R.id.verify_et_mobile, "13800138000");
        mobile.findViewById(R.id.verify_btn_submit).performClick();
        assertEquals("请输入验证码", toast());
        set(mobile, R.id.verify_et_code, "0000");
        mobile.findViewById(R.id.verify_btn_submit).performClick();
        TestServers.await(() -> "验证码错误".equals(toast())); // the server's message
        // No refused screen closed, and none of the values reached the account.
        assertFalse(edit.isFinishing() || love.isFinishing() || mobile.isFinishing());
        assertEquals(nick + " 0 0", acc.u.nick + " " + acc.u.age + " " + acc.u.loveAgeMin);
        assertNull(acc.u.shortMobile);
        // a photo deleted elsewhere: the delete fails and the album keeps showing it
        UserBeen me = AppStore.getMyUserBeen(main);
        // The photo is added only to the saved profile, with an unreachable address; the server
        // has no photo with this pid.
        PhotoBeen gone = new PhotoBeen();
        gone.pid = 999999;
        gone.localuri = "http://127.0.0.1:1/gone.jpg";
        me.listphoto.add(gone);
        AppStore.saveMyUserBeen(main, me);
        // Built directly with TYPE 1, so the album lists the saved profile's photos.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent(main, AlbumActivity.class).putExtra("TYPE", 1)).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.album_gridview);
        shadowOf(grid).populateItems();
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        button(AlertDialog.BUTTON_POSITIVE);
        TestServers.await(() -> "删除失败".equals(toast()));
        // The failed delete leaves the photo in the grid.
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** A user without avatar is asked for one: by Main 4 s after the start, and by the viewer of another's album. */
    @Test
    public void userWithoutAvatarIsAskedForOne() throws Exception {
        int uid = TestServers.newDeviceAccount();
        Services services = TestServers.start().services;
        Main main = start();
        // Five seconds of looper time passes the 4 s delay before Main asks for an avatar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        FrameActivityTransparent ask = open(main, FrameActivityTransparent.class);
        assertTrue(((ImageView) ask.findViewById(R.id.avatar_upload_iv_bg)).getDrawable() instanceof BitmapDrawable); // the blurred screen
        ask.findViewById(R.id.avatar_upload_btn_camera).performClick();
        camera(ask, RED);
        TestServers.await(ask::isFinishing);
        assertEquals("上传成功", toast());
        main.findViewById(R.id.main_iv4).performClick();
        TestServers.await(() -> hue((ImageView) main.findViewById(R.id.mine_iv_avatar)) == 'r');

        // The next start logs in as this new account, as the final check on its photo shows.
        int second = TestServers.newDeviceAccount();
        Main mine = start();
        AlbumSet set = new AlbumSet();
        // The viewer shows the first user's photo, with the tip and the nick "Bob".
        set.photoList = Arrays.asList(services.accs.get(uid).u.photo);
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, new Intent(mine, PhotoViewActivity.class)
                .putExtra("ALBUM_LIST", new Gson().toJson(set)).putExtra("IS_SHOW_TIP", true).putExtra("NICK", "Bob")).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bob 也希望看到您的形象呢，赶紧上传一张吧。", shadowOf(dialog).getMessage().toString());
        button(AlertDialog.BUTTON_NEGATIVE); // 从相册选择
        CaptureUploadActivity capture = open(viewer, CaptureUploadActivity.class);
        gallery(capture, jpeg(cache("face.jpg"), 500, 500, GREEN));
        TestServers.await(capture::isFinishing);
        assertEquals("上传成功", toast());
        assertTrue(services.accs.get(second).u.photo.localuri.startsWith("http://127.0.0.1:"));
    }

    // ---- driving the app

    static Main start() throws Exception {
        // Builds and sets up LoginActivity, then waits for it to start Main and builds that.
        return open(Robolectric.buildActivity(LoginActivity.class).setup().get(), Main.class);
    }

    /** The next activity of class c started after `from` (the app keeps one queue of them), created and resumed. */
    static <T extends Activity> T open(Activity from, Class<T> c) throws Exception {
        // An array, so the lambda can write the intent it found.
        Intent[] next = new Intent[1];
        // Each poll removes one intent, so intents of other classes are dropped.
        TestServers.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null
                && c.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(c, next[0]).setup().get();
    }

    static FrameActivity frame(Activity from, int type) {
        return Robolectric.buildActivity(FrameActivity.class, new Intent(from, FrameActivity.class).putExtra("FRAGMENT", type)).setup().get();
    }

    static IntentForResult forResult(Activity a, int requestCode) {
        IntentForResult r;
        // Discards earlier requests with other codes.
        do r = shadowOf(a).getNextStartedActivityForResult(); while (r.requestCode != requestCode);
        return r;
    }

    /** The camera writes its picture where it was asked to; then the crop. */
    static void camera(Activity a, int color) throws Exception {
        // Request code 3 is the camera; the picture is written as a 300x500 JPEG to the file the
        // app named in EXTRA_OUTPUT.
        IntentForResult cam = forResult(a, 3);
        jpeg(new File(((Uri) cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300, 500, color);
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, null);
        crop(a);
    }

    /** The gallery answers with a content URI whose _data column holds the path; then the crop. */
    static void gallery(Activity a, String path) throws Exception {
        IntentForResult pick = forResult(a, 4);
        // The uri is built from the path's hash, so different paths get different uris.
        Uri uri = Uri.parse("content://gallery/images/" + path.hashCode());
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][] {{path}});
        // The resolver returns this cursor for the uri, so the app resolves its _data column to
        // the file path.
        shadowOf(a.getContentResolver()).setCursor(uri, cursor);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        crop(a);
    }

    static void crop(Activity a) throws Exception {
        // Request code 8 is the crop.
        IntentForResult request = forResult(a, 8);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, request.intent).setup().get();
        shown(crop);
        crop.findViewById(R.id.crop_btn_crop).performClick();
        TestServers.await(crop::isFinishing);
        // Hands the crop's own result code and intent back to the waiting activity.
        shadowOf(a).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** The picture is loaded and shown (the crop window follows the layout), as the user sees it before a tap. */
    static void shown(CropActivity crop) throws Exception {
        // The crop screen loads its picture in the background.
        TestServers.await(() -> crop.sourceBitmap != null);
        frames();
    }

    /** Time for the screen to be laid out and drawn, and for what it posts a little later. */
    static void frames() {
        // 700 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    static void button(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Fills a bitmap with one colour and saves it; returns the file path.
     */
    static String jpeg(File f, int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return save(f, b);
    }

    static File cache(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    static String save(File f, Bitmap b) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Quality 95 keeps solid colours close to their values for hue().
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f.getPath();
    }

    static String bounds(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    /** The page the pager shows. */
    static ImageView page(ViewPager pager) {
        // The page shown is the child whose left edge equals the pager's scroll offset; at item 1
        // of a pager W wide, scrollX is W.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (ImageView) pager.getChildAt(i).findViewById(R.id.item_touchimage);
        }
        return null;
    }

    /** The colour that clearly leads in the middle of the shown picture: 'r', 'g', 'b', or '-'. */
    static char hue(ImageView v) {
        // A null view or drawable gives '-'.
        Drawable d = v == null ? null : v.getDrawable();
        // Accepts a BitmapDrawable or the zoom library's FastBitmapDrawable; any other drawable
        // gives '-'.
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : d instanceof FastBitmapDrawable ? ((FastBitmapDrawable) d).getBitmap() : null;
        if (b == null) return '-';
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2), r = Color.red(c), g = Color.green(c), bl = Color.blue(c);
        // A channel leads only if it is more than 80 above both others; for GREEN, g = 170 and r =
        // b = 34, so 170 > 114 gives 'g'.
        return r > g + 80 && r > bl + 80 ? 'r' : g > r + 80 && g > bl + 80 ? 'g' : bl > r + 80 && bl > g + 80 ? 'b' : '-';
    }
}
