package cn.quadetra.miliantc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.app.NotificationHelper;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.app.ReportHelper;
import cn.quadetra.miliantc.beens.UserBeen;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.fragment.FriendListFragment;
import cn.quadetra.miliantc.fragment.HiListFragment;
import cn.quadetra.miliantc.fragment.ProfileMineFragment;
import cn.quadetra.miliantc.fragment.RecommendFragment;
import cn.quadetra.miliantc.ui.RecommendPopup;
import cn.quadetra.miliantc.ui.UiWidget;
import cn.quadetra.miliantc.log.Logger;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class Main extends ActivitySupport {

    UiWidget uiWidget;
    RecommendPopup tabBar;

    final Logger log = Logger.getLogger(Main.class);
    private LinearLayout rootLayout;
    ViewPager viewPager;


    MainPagerAdapter pagerAdapter;
    private List<ImageView> tabIcons;
    private ImageView heartIcon;
    private ImageView noticeIcon;
    private ImageView chatIcon;
    private ImageView userIcon;

    Fragment currentFragment;

    private long lastBackPressTime;
    List<Fragment> fragments;

    private final int tabCount = 4;//底部tab标签的数量
    private final int hiTabIndex = 1;//hi tab index
    private final int friendTabIndex = 2;//friend tab index
    /**
     * With four tabs this is index 3.
     */
    private final int profileTabIndex = tabCount - 1;


    /**
     * 截取当前屏幕（不含状态栏）并缩小
     *
     * @return 图片对象
     */
    Bitmap captureScreen(Activity act) {
        if (act == null) {
            act = this;
        }

        View cv = act.getWindow().getDecorView();
        // 使能 屏幕缓存
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap screenBmp = cv.getDrawingCache();
        //获取状态栏高度用
        Rect rect = new Rect();
        // rect.top is the status bar height. With a 1080x1920 display and top 72, the crop is
        // 1080x1848.
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        Bitmap bmp = Bitmap.createBitmap(screenBmp, 0, statusBarHeight, act.getWindowManager()
                .getDefaultDisplay().getWidth(), act.getWindowManager().getDefaultDisplay()
                .getHeight()
                - statusBarHeight);
        // The drawing cache is released only after the cropped copy is made from it.
        cv.destroyDrawingCache();


        //缩小图片尺寸
        Bitmap tempbitmap = scaleBitmap(bmp);
        // The cropped bitmap is recycled only when scaling produced a usable result; otherwise the
        // unscaled crop is returned.
        if (tempbitmap != null && !tempbitmap.isRecycled() &&
                tempbitmap.getHeight() > 0 && tempbitmap.getWidth() > 0) {
            bmp.recycle();
            bmp = tempbitmap;
            log.debug("new Bitmap width=" + bmp.getWidth());
        }


        return bmp;
    }

    /**
     * bimap缩小数倍
     *
     * @param bitmap 原来的位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // A quarter in each direction: 1080x1848 becomes 270x462, one sixteenth of the pixels. The
        // filter flag smooths the downscale.
        final float scale = 0.25f;
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }


    /**
     * 处理 Intent 中携带的消息通知
     */
    private void handleNewIntent(Intent intent) {
        if (intent != null) {
            // Only type 12345 is acted on; a missing extra reads as 0 and does nothing.
            int type = intent.getIntExtra("type", 0);
            log.debug("newIntent type:" + type);
            if (type == 12345) {
                int msgType = intent.getIntExtra("msgType", 0);
                log.debug("newIntent msgType:" + msgType);

                Handler handler = new Handler();
                //延迟处理消息类型
                handler.postDelayed(new MainActionRunnable(this, msgType), 880);
            }
        }
    }


    /**
     * Two passes: the first resets every tab to its unselected look, the second gives the selected
     * tab its highlighted look, so the order matters. Indices 1 and 2 match noticeIcon and
     * chatIcon's positions in tabIcons as built in initViews, so that order must stay fixed.
     */
    final void updateTabIcons(final int selectTabIndex) {
        boolean isChatUnRead = isFriendMsgUnread();
        boolean isHiUnread = isHiUnread();
        // An index at or past the list size leaves every icon unchanged.
        if (tabIcons != null && tabIcons.size() > selectTabIndex) {
            for (int i = 0; i < tabIcons.size(); i++) {
                ImageView imageView = tabIcons.get(i);
                if (imageView != null) {
                    if (imageView == noticeIcon) {
                        if (isHiUnread) {
                            imageView.setImageResource(unreadIcons[1]);
                        } else {
                            imageView.setImageResource(normalIcons[1]);
                        }
                    } else if (imageView == chatIcon) {
                        if (isChatUnRead) {
                            imageView.setImageResource(unreadIcons[2]);
                        } else {
                            imageView.setImageResource(normalIcons[2]);
                        }
                    } else {
                        imageView.setImageResource(normalIcons[i]);
                    }
                }
            }

            ImageView imageView = tabIcons.get(selectTabIndex);
            if (imageView != null) {
                if (imageView == noticeIcon) {
                    if (isHiUnread) {
                        imageView.setImageResource(selectedUnreadIcons[1]);
                    } else {
                        imageView.setImageResource(selectedIcons[1]);
                    }
                } else if (imageView == chatIcon) {
                    if (isChatUnRead) {
                        imageView.setImageResource(selectedUnreadIcons[2]);
                    } else {
                        imageView.setImageResource(selectedIcons[2]);
                    }
                } else {
                    imageView.setImageResource(selectedIcons[selectTabIndex]);
                }
            }
        }
    }

    /**
     * 检查本地头像地址
     */
    final void checkAvatar() {
        UserBeen myUserBeen = AppStore.getMyUserBeen(this);
        if (myUserBeen != null && myUserBeen.getPhoto() != null && !TextUtils.isEmpty(myUserBeen.getPhoto().getLocaluri())) {
            //not null
            log.debug("check avatar ok");
        } else {
            long lastLoginTime = AppStore.getLastLoginTime(this);
            final long now = System.currentTimeMillis();
            // 8 * 3600 * 1000 = 28,800,000 ms, which still fits in an int. Within that time after
            // the last saved login, no upload starts.
            if (now - lastLoginTime < 8 * 3600 * 1000) {//8 hour
                log.debug("last login time interval too short");
            } else {
                // The time is saved before the task starts, so further calls within 8 hours do not
                // start a second upload.
                AppStore.saveLoginTime(this, now);
                long startTime = System.currentTimeMillis();
                UploadAvatarTask task = new UploadAvatarTask(this, startTime);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        //记得调用updateOnlineConfig再去getConfigParams哟~
        try {
            MobclickAgent.updateOnlineConfig(this);
            // The value is read after updateOnlineConfig. Only the exact string "1" enables silent
            // update; empty, missing or any other value uses the normal update dialog.
            String val_SILENT_UPDATE = MobclickAgent.getConfigParams(this, "ONLINE_PARAMS_SILENT_UPDATE");
            log.debug("SILENT_UPDATE value:" + val_SILENT_UPDATE);
            boolean doSilentUpdate = false;//不静默下载
            if (!TextUtils.isEmpty(val_SILENT_UPDATE)) {
                doSilentUpdate = val_SILENT_UPDATE.equals("1");
            }
            if (doSilentUpdate) {
                //单独静默升级
                UmengUpdateAgent.silentUpdate(this);
            } else {
                UmengUpdateAgent.setDefault();
                UmengUpdateAgent.update(this);
            }


        } catch (Exception e) {
        }
    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.main_root);

        viewPager = (ViewPager) findViewById(R.id.main_viewpage);

        //初始化底层Tab
        heartIcon = (ImageView) findViewById(R.id.main_iv1);
        noticeIcon = (ImageView) findViewById(R.id.main_iv2);
        chatIcon = (ImageView) findViewById(R.id.main_iv3);
        userIcon = (ImageView) findViewById(R.id.main_iv4);

        tabIcons = new ArrayList<>();
        tabIcons.add(heartIcon);
        tabIcons.add(noticeIcon);
        tabIcons.add(chatIcon);
        tabIcons.add(userIcon);

        heartIcon.setOnClickListener(new TabClickListener(this, 0));
        noticeIcon.setOnClickListener(new TabClickListener(this, 1));
        chatIcon.setOnClickListener(new TabClickListener(this, 2));
        userIcon.setOnClickListener(new TabClickListener(this, 3));

    }


    int[] normalIcons = new int[]{R.drawable.ic_home_heart,
            R.drawable.ic_home_notice,
            R.drawable.ic_home_chat,
            R.drawable.ic_home_user};

    /**
     * Only the notice and chat entries differ from normalIcons, so only those two tabs can show an
     * unread mark.
     */
    int[] unreadIcons = new int[]{R.drawable.ic_home_heart,
            R.drawable.ic_home_notice_new,
            R.drawable.ic_home_chat_new,
            R.drawable.ic_home_user};

    int[] selectedIcons = new int[]{R.drawable.ic_home_heart_selected,
            R.drawable.ic_home_notice_selected,
            R.drawable.ic_home_chat_selected,
            R.drawable.ic_home_user_selected};

    int[] selectedUnreadIcons = new int[]{R.drawable.ic_home_heart_selected,
            R.drawable.ic_home_notice_selected_new,
            R.drawable.ic_home_chat_selected_new,
            R.drawable.ic_home_user_selected};

    private void initPager() {
        // The order here must match hiTabIndex, friendTabIndex, profileTabIndex and the tabIcons
        // order, because fragments are looked up by those indices.
        fragments = new ArrayList<>();
        fragments.add(RecommendFragment.newInstance());
        fragments.add(HiListFragment.newInstance());
        fragments.add(FriendListFragment.newInstance());
        fragments.add(ProfileMineFragment.newInstance());


        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager(),
                tabCount);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        // A limit of tabCount keeps all four pages alive, so the fragments in the list stay
        // attached while callbacks reach them.
        viewPager.setOffscreenPageLimit(tabCount);

        Handler handler = new Handler();
        handler.postDelayed(new MainTabRunnable(this), 800);
    }

    //分发定时任务
    Handler handler = new Handler();

    /**
     * Tab红点提示刷新
     */
    private void scheduleTabRefresh() {
        // Each call posts its own runnable, so several events within one second each trigger a
        // refresh.
        handler.postDelayed(new PageSelectRunnable(this), 1 * 1000);//1秒
    }


    @Override
    public void clearUnreadCount(int fid) {

        Fragment f = fragments.get(friendTabIndex);
        if (f != null && f instanceof FriendListFragment) {
            log.debug("broadCastClearUnreadCount:" + fid);
            ((FriendListFragment) f).clearUnreadCount(fid);
        }

        //刷新底部 Tab红点提示
        scheduleTabRefresh();
    }

    @Override
    public void updateHiStatus(int fid, int statue) {
        Fragment f = fragments.get(hiTabIndex);

        if (f != null && f instanceof HiListFragment) {
            log.debug("broadCastUpdateHiStatus fid:" + fid + "  -- status:" + statue);
            ((HiListFragment) f).updateHiStatusByFid(fid, statue);
            //刷新底部 Tab红点提示
            scheduleTabRefresh();
        }

    }

    @Override
    public void refreshMsgList(MlMsg mlMsg, int fromId, int fromType) {
        if (mlMsg != null) {


            //Hi类型的IM消息
            if (mlMsg.getMsgtype() == 2
                    || mlMsg.getMsgtype() == 3
                    || mlMsg.getMsgtype() == 4) {
                log.debug("refreshHiFragment  msg type=" + mlMsg.getMsgtype());
                Fragment f = fragments.get(hiTabIndex);

                // The tab refresh below is scheduled even when the Hi fragment is not found.
                if (f != null && f instanceof HiListFragment) {
                    log.debug("refreshHiFm MSG from HI");
                    ((HiListFragment) f).reloadData();
                }

                //刷新底部 Tab红点提示
                scheduleTabRefresh();

            } else if (mlMsg.getMsgtype() == 1
                    || mlMsg.getMsgtype() == 31
                    || mlMsg.getMsgtype() == 32
                    || mlMsg.getMsgtype() == 33

                    ) {

                //get chat type msg
                log.debug("refreshMsgFm MSG_TYPE_CHAT");

                Fragment f = fragments.get(friendTabIndex);
                if (f != null && f instanceof FriendListFragment) {
                    log.debug("refreshMsgFm MSG from FRIENDS:" + fromId);
                    ((FriendListFragment) f).updateLastMessage(mlMsg, fromId, fromType);
                    //刷新底部 Tab红点提示
                    scheduleTabRefresh();
                }

            } else if (mlMsg.getMsgtype() >= 10) {//系统消息
                Fragment f = fragments.get(friendTabIndex);
                if (f != null && f instanceof FriendListFragment) {
                    log.debug("refreshMsgFm MSG from SYS");
                    ((FriendListFragment) f).updateLastMessage(mlMsg, fromId, fromType);
                    //刷新底部 Tab红点提示
                    scheduleTabRefresh();
                }

            }
        }
    }


    @Override
    public void onPaySuccess(boolean isBcoins) {
        log.debug("broadCastPaySuccess ");

        Fragment f = fragments.get(profileTabIndex);

        if (f != null && f instanceof ProfileMineFragment) {
            log.debug("refreshProfileFm ");

            if (isBcoins) {
                // A Bcoins payment refreshes the profile through runUserInfoTask; any other
                // payment refreshes it directly.
                super.runUserInfoTask(new ProfileChangeListener(this, f));
            } else {
                ((ProfileMineFragment) f).refreshProfile(true);
            }
        }
    }


    @Override
    public void onFriendDeleted(int fid) {
        log.debug("broadCastFriendDele fid:" + fid);

        //refreshHiFragment
        Fragment f = fragments.get(hiTabIndex);

        if (f != null && f instanceof HiListFragment) {
            ((HiListFragment) f).reloadData();
        }

        //refreshFriendListFragment
        Fragment f1 = fragments.get(friendTabIndex);
        if (f1 != null && f1 instanceof FriendListFragment) {
            ((FriendListFragment) f1).reloadData();
        }

        scheduleTabRefresh();
    }

    @Override
    public void selectTab(int index) {
        // Both counts must exceed the index. Before the pager has created its page views, the
        // child count can be lower, so the call is ignored.
        if (viewPager != null
                && pagerAdapter != null
                && viewPager.getChildCount() > index
                && pagerAdapter.getCount() > index) {
            viewPager.setCurrentItem(index);

        }
    }


    @Override
    public void onIdCardStatusUpdated() {
        log.debug("broadCastUpdateIdCardStatus");
        Fragment f = fragments.get(profileTabIndex);

        if (f != null && f instanceof ProfileMineFragment) {
            log.debug("broadCastUpdateIdCardStatus22");
            ((ProfileMineFragment) f).refreshIdCardStatus();
        }
    }

    public void openFrameFragment() {
        Intent intent = new Intent().setClass(Main.this, FrameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FRAGMENT", 16);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    public boolean isFriendMsgUnread() {
        boolean isUnread = false;
        Fragment f = fragments.get(friendTabIndex);
        if (f != null && f instanceof FriendListFragment) {
            isUnread = ((FriendListFragment) f).hasUnreadMessages();
            log.debug("isMsgUnread  :" + isUnread);
        }
        return isUnread;
    }

    @Override
    public void onMineInfoUpdated() {
        log.debug("broadCastUpdateMineInfo");
        Fragment f = fragments.get(profileTabIndex);

        if (f != null && f instanceof ProfileMineFragment) {
            log.debug("broadCastUpdateMineInfo 22");
            ((ProfileMineFragment) f).refreshMineInfo();
        }
    }


    public boolean isHiUnread() {
        boolean isUnread = false;
        Fragment f = fragments.get(hiTabIndex);
        if (f != null && f instanceof HiListFragment) {
            isUnread = ((HiListFragment) f).hasUnreadHi();
            log.debug("isHiUnread  :" + isUnread);
        }
        return isUnread;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (currentFragment != null) {
            // Results are passed on to the fragment held in currentFragment as well.
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_viewpaper);

        // initViews must run first because initPager uses viewPager.
        initViews();

        initPager();

        // The update check runs only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            //检查更新
            checkUpdate();
        }

        //关闭状态栏通知
        NotificationHelper.cancelAllNotifications(this);
        //处理状态栏通知
        handleNewIntent(getIntent());
        // Startup work is staggered at 1.5 s, 4 s and 10 s after creation.
        new Handler().postDelayed(new MainInitRunnable(this), 1500);


        new Handler().postDelayed(new MainStartRunnable(this), 4000);

        ReportHelper.reportRegist(this);


        new Handler().postDelayed(new PopupShowRunnable(this), 10000L);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on any other tab first returns to tab 0.
                if (viewPager != null && viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                } else {
                    // On tab 0, two presses within 2000 ms exit. lastBackPressTime starts at 0, so
                    // the first press always shows the hint.
                    if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                        lastBackPressTime = System.currentTimeMillis();
                        Toast.makeText(Main.this, R.string.exit_tips,
                                Toast.LENGTH_LONG).show();
                    } else {
                        finish();
                        getApplication().onTerminate();
                    }
                }

                break;
            default:
                handled = super.onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }





    // 处理新的 Intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent return the new intent, which handleNewIntent then reads.
        setIntent(intent);
        log.debug("onNewIntent ");
        handleNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
