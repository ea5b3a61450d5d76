/*
 * Checks the recommend popup that Main's tab bar shows once its timed start work has run. Two
 * other accounts exist and an empty filter is saved. The popup's tip names the account made
 * second, its list includes the first, and its look button opens page 41 for the named user. The
 * tabBar field is private and is therefore read by reflection. The popup's poll thread is
 * interrupted at the end so that it does not outlive the test.
 */
package cn.quadetra.miliantc.ui;

import static cn.quadetra.miliantc.TestServers.account;
import static cn.quadetra.miliantc.MainJobsTest.idle;
import static cn.quadetra.miliantc.MainJobsTest.next;
import static cn.quadetra.miliantc.MainJobsTest.startApp;
import static cn.quadetra.miliantc.MainJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.quadetra.miliantc.FrameActivity;
import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.app.AppStore;
import cn.quadetra.miliantc.data.FilterCondition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the recommend popup that Main's timed start work shows over the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupJobsTest {

    @Test
    public void popupShowsWhoIsOnlineOneByOneAndOpensTheirContact() throws Exception {
        TestServers.newDeviceAccount();
        int a = account(), b = account();
        Main main = startApp().get();
        // The saved search filter (the mass greeting saves one) chooses the people.
        AppStore.saveFilterCondition(main, new FilterCondition());
        // Ten seconds of idle time lets Main's timed start work reach the popup.
        idle(10000);
        java.lang.reflect.Field tabBar = Main.class.getDeclaredField("tabBar");
        tabBar.setAccessible(true);
        RecommendPopup popup = (RecommendPopup) tabBar.get(main);
        try {
            until(() -> popup.popupWindow != null && popup.popupWindow.isShowing());
            PopupWindow window = popup.popupWindow;
            TextView tips = (TextView) window.getContentView().findViewById(R.id.main_pop_tv_tips);
            assertEquals("用户" + b + "上线了，赶快看看吧！", tips.getText().toString());
            // Account a must still be in the popup's list even though the tip shows b.
            assertTrue(popup.beens.stream().anyMatch(p -> p.getUid() == a));

            window.getContentView().findViewById(R.id.main_pop_lyt_look).performClick();
            Intent contact = next(FrameActivity.class);
            assertEquals(41, contact.getIntExtra("FRAGMENT", 0));
            assertEquals(b, contact.getIntExtra("UID", 0));
        } finally {
            // The poll thread may not have started, so it is interrupted only when present.
            if (popup.pollThread != null) popup.pollThread.interrupt();
        }
    }
}
