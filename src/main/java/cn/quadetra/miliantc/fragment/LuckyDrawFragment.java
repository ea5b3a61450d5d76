/*
 * Runs a lottery screen. onCreateView binds the views, starts a long light-flash countdown timer,
 * starts a background task that loads the winner list and scrolls to the top. Tapping the start
 * view starts a draw task; its outcome reaches handleDrawResult, which either maps a prize flag to
 * one of twelve wheel slots and spins, or shows a dialog. The spin uses a SpinThread with per-step
 * delays on API 11 and later, or a single RotateAnimation on older versions. A loaded winner list
 * is sized to six rows, and after a delay a RefreshRunnable is posted; startUserScroll hands
 * scrolling to a SequenceThread.
 */
package cn.quadetra.miliantc.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.WebViewActivity;
import cn.quadetra.miliantc.adapter.LuckyDrawAdapter;
import cn.quadetra.miliantc.app.ActivitySupport;
import cn.quadetra.miliantc.beens.AckBeen;
import cn.quadetra.miliantc.beens.LuckyDraw;
import cn.quadetra.miliantc.beens.LuckyDrawUser;
import cn.quadetra.miliantc.log.Logger;
import cn.quadetra.miliantc.log.ScreenUtil;
import cn.quadetra.miliantc.log.ToastUtil;
import cn.quadetra.miliantc.logintype.AnalyticsUtil;
import cn.quadetra.miliantc.ui.ObservableScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽奖页面
 */
public class LuckyDrawFragment extends BaseFragment implements View.OnClickListener {

    public static Fragment newInstance() {
        return new LuckyDrawFragment();
    }

    RelativeLayout headerLayout;
    TextView titleView;
    private ImageView backButton;
    private Button ruleButton;
    private ObservableScrollView scrollView;
    private RelativeLayout giftLayout;
    private ImageView giftBgView;
    ImageView giftMoveView;
    ImageView lightView;
    private ImageView giftStartView;
    private TextView hitTryView;
    private Button hitTitleButton;
    ListView usersListView;

    final Logger logger = Logger.getLogger(LuckyDrawFragment.class);
    private LuckyDrawAdapter usersAdapter;
    private final short firstMode = 0;
    private final short secondMode = 1;
    /**
     * Same value as secondMode, 1; onClick passes it as the personType of every draw.
     */
    private final short thirdMode = secondMode;
    /**
     * 显示获奖列表后的延时,单位为毫秒
     */
    private final int scrollDelayMs = 2000;
    private final int spinDurationMs = 2000;
    /**
     * Six rows: showWinnerList passes this to setListHeight to cap how many rows the list is made
     * tall enough to show.
     */
    private final int visibleItemCount = 3 * 2;
    private final int listLimit = 12;
    /**
     * Used on the pre-Honeycomb path; twelve prize slots times 30 degrees make one full 360-degree
     * turn.
     */
    private final int degreesPerStep = 30;
    private final int baseAngle = 150;
    /**
     * Height of one row plus one divider, set by showWinnerList from measureItemHeight; it stays 0
     * until a non-empty list arrives.
     */
    int listHeight = 0;

    private void initViews(View view) {
        headerLayout = (RelativeLayout) view.findViewById(R.id.lucky_header_lyt);
        // The header background and the title text (alpha 00 in #00FFFFFF) start fully
        // transparent; both fields are package-private, like the other non-private view fields
        // here.
        headerLayout.getBackground().setAlpha(0);

        titleView = (TextView) view.findViewById(R.id.lucky_tv_title);
        titleView.setTextColor(Color.parseColor("#00FFFFFF"));

        backButton = (ImageView) view.findViewById(R.id.lucky_btn_back);
        backButton.setOnClickListener(this);
        ruleButton = (Button) view.findViewById(R.id.lucky_btn_rule);
        ruleButton.setOnClickListener(this);

        scrollView = (ObservableScrollView) view.findViewById(R.id.lucky_scroll);
        scrollView.setScrollViewListener(new LuckyDrawScrollHandler(this));

        //礼品旋转区
        giftLayout = (RelativeLayout) view.findViewById(R.id.lucky_gift_lyt);
        final int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        // Makes the wheel area a square as wide as the screen; a width of 100 px or less keeps the
        // size from the layout.
        if (screenWidth > 100) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
            giftLayout.setLayoutParams(params);
        }

        //背景
        giftBgView = (ImageView) view.findViewById(R.id.lucky_gift_bg);
        //旋转礼品
        giftMoveView = (ImageView) view.findViewById(R.id.lucky_gift_move);
        // ImageView.setAlpha(int) takes 0 to 255, so 100 leaves the rotating image about 39%
        // opaque.
        giftMoveView.setAlpha(100);

        //光圈
        lightView = (ImageView) view.findViewById(R.id.lucky_iv_light);
        //开启按钮
        giftStartView = (ImageView) view.findViewById(R.id.lucky_gift_start);
        giftStartView.setOnClickListener(this);

        //列表区
        hitTitleButton = (Button) view.findViewById(R.id.lucky_hit_tv_title);
        usersListView = (ListView) view.findViewById(R.id.lucky_list_users);

        hitTryView = (TextView) view.findViewById(R.id.lucky_hit_tv_try);
        final String trystr = "试试手气";
        SpannableString ss = new SpannableString(trystr);
        // HelpLinkSpan makes the whole phrase clickable, and the colour span covers the same
        // range. The LinkMovementMethod set below is what lets the TextView deliver taps to the
        // clickable span.
        ss.setSpan(new HelpLinkSpan(this), 0, trystr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f7ef18")), 0, trystr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hitTryView.setText(ss);
        hitTryView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Receives the outcome of a draw. A null result is only logged, and no dialog appears.
     */
    void handleDrawResult(LuckyDraw luckyDraw) {
        if (null != luckyDraw) {
            logger.debug("totalcount:" + luckyDraw.hitCode);
            logger.debug("totalcount:" + luckyDraw.toString());
            AckBeen ack = luckyDraw.getAck();
            // On code 200 a prize flag in extra2 spins the wheel to it, otherwise the dialog gets
            // hitCode; any other ack passes its own code. A null ack shows nothing at all.
            if (ack != null && ack.getCode() == 200 && !TextUtils.isEmpty(ack.extra2)) {
                spinToPrize(ack.extra2, ack.extra);
            } else if (ack != null && ack.getCode() == 200) {
                showDialog(luckyDraw.hitCode, ack.extra);
            } else {
                if (null != ack) {
                    showDialog(ack.getCode(), ack.extra);
                }
            }
        } else {
            logger.debug(" LuckyDraw is null");
        }
    }

    /**
     * Code 312 adds a positive button handled by LuckyDrawFrameListener; every code gets the
     * negative button. Concatenating with "" shows a null message as the text "null" instead of
     * throwing.
     */
    private void showDialog(int code, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("" + message);
        if (code == 312) {
            builder.setPositiveButton("现在绑定", new LuckyDrawFrameListener(this));
        }
        builder.setNegativeButton("我知道了", new LuckyDrawCancelListener(this));
        builder.create().show();
    }

    void fetchUserList(Context context) {
        // Runs on the thread-pool executor, so it is not queued behind other AsyncTasks on the
        // default serial executor.
        new LuckyDrawListTask(this, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    void drawLottery(Context context, short personType) {
        new LuckyDrawTask(this, context, personType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luckydraw, null);
        logger.debug("onCreateView");
        initViews(view);
        // initViews must come first, because the timer, the list task's results and
        // resetListScroll all use the views it binds.
        startCountdown();
        fetchUserList(getActivity());
        resetListScroll();

        AnalyticsUtil.logEvent(getActivity(), "EVENT_LUCKY_DRAW");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the light timer, which otherwise would keep ticking for up to its 4,000,000 ms
        // total after the fragment is destroyed.
        if (null != countDownTimer) countDownTimer.cancel();
    }

    private void rotateGift(int durationMs, int angle, final String resultStr) {
        // Rotates once about the view's centre from 0 to angle degrees. setFillAfter keeps the
        // final angle on screen, and ResultAnimationListener receives resultStr.
        RotateAnimation rotate = new RotateAnimation(0,
                angle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMs);
        rotate.setRepeatCount(0);
        rotate.setFillAfter(true);
        rotate.setRepeatMode(Animation.RESTART);
        try {
            rotate.setAnimationListener(new ResultAnimationListener(this, resultStr));
            giftMoveView.startAnimation(rotate);
        } catch (Exception e) {
        }
    }

    void showPrompt(String message) {
        final ActivitySupport activity = (ActivitySupport) getActivity();
        // The cast assumes the host is an ActivitySupport. No dialog is built when the activity is
        // gone or its isActive flag is false.
        if (null == activity || !activity.isActive) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("我知道了", new LuckyDrawDismissListener(this));
        builder.create().show();
    }

    /**
     * Maps the server's prize flag to a slot index from 0 to 11 and a display name; for example,
     * "hf50" gives index 1. The name is only checked for being non-empty.
     */
    private void spinToPrize(String flag, String msg) {
        String[] rs = null;
        // 初始化prize位置的映射
        Map<String, String[]> prizes = new HashMap<String, String[]>();
        prizes.put("iphone6", new String[]{"0", "iphone6"});
        prizes.put("hf50", new String[]{"1", "50元话费"});
        prizes.put("ipadmini", new String[]{"2", "ipad mini"});
        prizes.put("by30", new String[]{"3", "1个月回信包月套餐"});
        prizes.put("czk200", new String[]{"4", "200元话费充值卡"});
        prizes.put("hf100", new String[]{"5", "100元话费"});
        prizes.put("czk500", new String[]{"6", "500元话费充值卡"});
        prizes.put("by60", new String[]{"7", "6个月回信包月套餐"});
        prizes.put("czk300", new String[]{"8", "300元话费充值卡"});
        prizes.put("hf20", new String[]{"9", "20元话费"});
        prizes.put("iphone5s", new String[]{"10", "iphone 5S"});
        prizes.put("hf10", new String[]{"11", "10元话费"});

        // 拿到prize位置
        rs = prizes.get(flag);
        // An unknown flag gives null here, and then nothing happens: no spin and no dialog.
        if (null != rs && rs.length >= 2) {
            String prizeIndexStr = rs[0];
            String prizeName = rs[1];
            if (TextUtils.isDigitsOnly(prizeIndexStr) && !TextUtils.isEmpty(prizeName)) {
                int prizeIndex = Integer.valueOf(prizeIndexStr);
                logger.debug("hit index=" + prizeIndex);
                startSpin(prizeIndex, msg);
            }
        }
    }

    void showWinnerList(String title, List<LuckyDrawUser> userList) {
        if (null != userList && userList.size() > 0) {
            ActivitySupport activity = (ActivitySupport) getActivity();
            if (null == activity || !activity.isActive) return;
            if (!TextUtils.isEmpty(title)) hitTitleButton.setText(title);
            usersAdapter = new LuckyDrawAdapter(getActivity(), userList);
            usersListView.setAdapter(usersAdapter);
            // With 10 users the list is sized for 6 rows; with 4 users it is sized for all 4.
            setListHeight(usersListView, visibleItemCount);

            //估算每条列表项的高度
            listHeight = measureItemHeight(usersListView);

            // new Handler() binds to the calling thread's looper, so this must run on the main
            // thread; RefreshRunnable runs 2000 ms later.
            new Handler().postDelayed(new RefreshRunnable(this), scrollDelayMs);
        }
    }

    private void resetListScroll() {
        scrollView.smoothScrollTo(0, 0);
        // The list is made non-focusable so that it does not take focus inside the scroll view.
        usersListView.setFocusable(false);
    }

    private void startSpin(int prizeIndex, String message) {
        int sdkVersion = ScreenUtil.getSdkVersion();
        // While spinning is true no new spin starts, and the user only sees a wait toast.
        if (!spinning) {
            if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                // 两头慢、中间快的效果
                int steps = prizeIndex + 60;
                logger.debug("steps=" + steps);
                int[] delays = new int[steps];
                for (int i = 0; i < delays.length; i++)
                    delays[i] = 150;
                if (delays.length > 10) {
                    int cur = 0;
                    // The first and last delays become 350 ms. Moving inward from each end, they
                    // fall by 20 ms per position to 170 ms at the tenth position; the middle keeps
                    // 150 ms. With at least 60 steps the two ramps never overlap.
                    for (int i = 10 - 1; i >= 0; i--) {
                        cur += 20;
                        delays[i] = 150 + cur;
                        delays[delays.length - i - 1] = 150 + cur;
                    }
                }

                new SpinThread(this, steps, delays, message).start();
            } else {
                int angle1 = prizeIndex * degreesPerStep;
                // 1800 degrees is five full turns, and the prize offset is added on top; for
                // example, index 1 gives 1830 degrees over 4000 ms.
                int angle2 = 300 * 6 + angle1;

                logger.debug("angle1=" + angle1);
                logger.debug("angle2=" + angle2);

                rotateGift(4000, angle2, message);
            }
        } else {
            ToastUtil.show(getActivity(), "请稍等");
        }
    }

    private void openRules() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        intent.putExtra("URL", "http://activity.example/active/active_2015_100/active_2015_100_tc.html");
        intent.putExtra("TITLE", "活动规则");
        startActivity(intent);
    }

    /**
     * Created when the fragment is constructed: 4,000,000 ms total with a tick every 400 ms, about
     * 10,000 ticks or roughly 67 minutes. LightFlashTimer receives this fragment.
     */
    CountDownTimer countDownTimer = new LightFlashTimer(this, 4000000L, 400L);

    private void startCountdown() {
        // flashCount restarts at 0 every time the timer is started.
        flashCount = 0;
        countDownTimer.start();
    }

    /**
     * Each Handler binds to the looper of the thread that constructs the fragment and receives
     * this fragment.
     */
    Handler blinkHandler = new BlinkHandler(this), scrollHandler = new ScrollHandler(this), spinHandler = new SpinHandler(
            this);
    boolean spinning = false;
    /**
     * Package-private, and startCountdown resets it to 0 before each timer start.
     */
    int flashCount = 0;

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            getActivity().finish();
        } else if (v == giftStartView) {
            // Every draw from the start button uses personType 1.
            drawLottery(getActivity(), thirdMode);
        } else if (v == ruleButton) {
            openRules();
        }
    }

    final void startUserScroll() {
        // Does nothing without an adapter or with an empty one. Otherwise it gives SequenceThread
        // the index of the last visible row and the item count.
        if (null == usersAdapter || usersAdapter.size() <= 0) return;
        int total = usersAdapter.size();
        int lastVisiblePosition = usersListView.getLastVisiblePosition();
        logger.debug("total:" + total);
        logger.debug("lastVisiblePosition:" + lastVisiblePosition);
        new SequenceThread(this, lastVisiblePosition, total).start();
    }

    /**
     * 估算列表项目的高度
     */
    public int measureItemHeight(ListView listView) {
        int height = 0;
        // 取适配器
        ListAdapter listAdapter = listView.getAdapter();
        // Only the first row is measured. A missing or empty adapter yields 0.
        if (null != listAdapter && listAdapter.getCount() > 0) {
            View listItem = listAdapter.getView(0, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so the row reports its natural
            // height. One divider height is then added to it.
            listItem.measure(0, 0);
            height = listItem.getMeasuredHeight() + listView.getDividerHeight();
        }
        return height;
    }

    /**
     * 设置ListView高度 （手动设置可显示item的项目总数）
     */
    public void setListHeight(ListView listView, int showCount) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalCount = listAdapter.getCount();
            int showNums = 0;
            // Sums the measured heights of the first min(count, showCount) rows and adds a divider
            // between each pair; for example, 10 users with showCount 6 give six row heights plus
            // five divider heights.
            if (listAdapter.getCount() > showCount) showNums = showCount;
            else showNums = totalCount;
            int totalHeight = 0;
            for (int i = 0; i < showNums; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (showNums - 1));
            listView.setLayoutParams(params);
        }
    }
}
