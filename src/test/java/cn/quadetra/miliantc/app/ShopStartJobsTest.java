/*
 * Robolectric tests that start the app against the backend TestServers runs in this process and
 * check two effects of a start: the activation and registration reports, and how the backend's
 * switch values change what the chat menu and the shop screen show. reports() reads only the
 * reports that arrived after a test began, so earlier tests' reports do not count. The second test
 * writes to the backend's shared switches map and puts the kept values back in finally, so later
 * tests see the values from before it ran.
 */
package cn.quadetra.miliantc.app;

import static cn.quadetra.miliantc.ShopScreens.*;
import static cn.quadetra.miliantc.TestServers.account;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import backend.Backend;

import cn.quadetra.miliantc.ChatActivity;
import cn.quadetra.miliantc.LoginActivity;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.pay.Report1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopStartJobsTest {

    /**
     * Keeps only the Report1 entries from index from onward and returns their modules sorted, so
     * arrival order does not matter; for example, "regist" then "activate" comes back as
     * ["activate", "regist"].
     */
    static List<String> reports(Backend b, int from) {
        List<Object> all = TestServers.copy(b.services.reports);
        return all.subList(from, all.size()).stream()
                .filter(r -> r instanceof Report1).map(r -> ((Report1) r).modules).sorted().collect(Collectors.toList());
    }

    /** Job 20: the first start sends the activation and registration reports once each, a later start none; an unanswered one is sent again. */
    @Test
    public void firstStartReportsOnceAndLaterStartsNone() throws Exception {
        Backend b = TestServers.start();
        TestServers.newDeviceAccount();
        // The report count before this test's starts, so reports(b, from) ignores whatever earlier
        // tests left on the backend.
        int from = b.services.reports.size();
        Application app = RuntimeEnvironment.getApplication();
        // With the THRIFT_PORT meta-data set to "1", the first start below leaves the activation
        // unreported, as the assertFalse after it checks; this is the unanswered start whose
        // report must be sent again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("THRIFT_PORT", "1");
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The sleep and then idle(100) give the first start's work time to finish before the flag
        // is read.
        Thread.sleep(500);
        idle(100);
        assertFalse(AppStore.isReportActivate(app));
        TestServers.start();

        startMain();
        // Waits until both stored flags are set, so the backend's report list is read only after
        // both answers came back.
        run(() -> AppStore.isReportActivate(app) && AppStore.isReportRegist(app));
        // Exactly one activation and one registration report despite two starts, so the failed
        // first attempt was not counted twice.
        assertEquals(java.util.Arrays.asList("activate", "regist"), reports(b, from));
        // A later start, given time with idle, sleep and idle, must add no report, so the count
        // stays at 2.
        startMain();
        idle(2000);
        Thread.sleep(500);
        idle(100);
        assertEquals(2, reports(b, from).size());
    }

    /**
     * Opens a chat with the user other, passed as USERBEEN JSON, taps the header's more button,
     * and returns the QiuBo entry of the popup that tap opened, so callers can read its
     * visibility.
     */
    static View qiuBoItem(int other) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("USERBEEN", "{\"uid\":" + other + ",\"nick\":\"TA\"}");
        Robolectric.buildActivity(ChatActivity.class, i).setup().get().findViewById(R.id.chat_header_iv_more).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_chat_qiubo);
    }

    /** Job 20: the backend's switches decide the chat menu's QiuBo item and the shop's one-month row. */
    @Test
    public void serverSwitchesChangeWhatScreensShow() throws Exception {
        Backend b = TestServers.start();
        // A copy of the switches taken before keys 6, 14 and 8 are overwritten, put back in
        // finally.
        Map<Integer, Integer> kept = new HashMap<>(b.services.switches);
        try {
            TestServers.newDeviceAccount();
            int other = account();
            // These switch values make the start below show the QiuBo item and hide the shop's
            // one-month row.
            b.services.switches.put(6, 200);
            b.services.switches.put(14, 200);
            b.services.switches.put(8, 705);
            // Cleared so run() waits for this start to set it again, instead of passing on a value
            // left by an earlier test.
            SwitchManager.qiuBoOn = false;
            startMain();
            run(() -> SwitchManager.qiuBoOn && SwitchManager.goodIdOneOff);
            assertEquals(View.VISIBLE, qiuBoItem(other).getVisibility());
            assertEquals(View.GONE, frame(17, 0).findViewById(R.id.shop_lyt_one).getVisibility());

            // The second set of values reverses both: the QiuBo item is gone and the one-month row
            // shows.
            b.services.switches.put(6, 701);
            b.services.switches.put(8, 200);
            startMain();
            run(() -> SwitchManager.mmSwitchOff && !SwitchManager.goodIdOneOff);
            assertEquals(View.GONE, qiuBoItem(other).getVisibility());
            assertEquals(View.VISIBLE, frame(17, 0).findViewById(R.id.shop_lyt_one).getVisibility());
        } finally {
            b.services.switches.putAll(kept);
        }
    }
}
