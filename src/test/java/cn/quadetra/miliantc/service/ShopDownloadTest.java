/*
 * Exercises DownloadService, which fetches a file from the test backend's HTTP port behind
 * notification 4533 and then starts an install view intent. The first test reaches the service the
 * way the app does: an ad message inserted into the Hi list is clicked, and the DownloadService
 * intent the app started is fed into a ServiceController. The second test builds that intent by
 * hand to cover a failed fetch and missing storage. progress() reads the notification text, so a
 * null result after a run means the notification was removed.
 */
package cn.quadetra.miliantc.service;

import static cn.quadetra.miliantc.ShopScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import backend.Backend;

import cn.quadetra.miliantc.Main;
import cn.quadetra.miliantc.R;
import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.data.MlMsg;
import cn.quadetra.miliantc.database.DatabaseHelper;
import cn.quadetra.miliantc.xmpp.MessageRouter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopDownloadTest {

    /**
     * This is the application's own NotificationManager, whose Robolectric shadow records what the
     * service posts.
     */
    static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    /**
     * Returns the text of notification 4533, or null when no such notification is currently
     * posted.
     */
    static String progress() {
        Notification n = shadowOf(manager()).getNotification(4533);
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** Job 20: an ad reaching the Hi list (which holds a greeting) downloads the backend's file behind a progress notification, then offers the install. */
    @Test
    public void adDownloadFetchesTheFileWithProgress() throws Exception {
        Backend b = TestServers.start();
        int me = TestServers.newDeviceAccount();
        // Storage must be mounted, or the service stops at once, as the second test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The friend row with hashi 1 gives the Hi list a greeting, so the list has an adapter
        // before the ad is inserted.
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).db.execSQL(
                "INSERT INTO friend (uid, nick, hashi, msgtime) VALUES (?, ?, 1, ?)", new Object[] {me + 1, "TA", System.currentTimeMillis()});
        Main main = startMain();
        ListView hi = (ListView) main.findViewById(R.id.hi_lv);
        run(() -> hi.getAdapter() != null);
        MlMsg ad = new MlMsg();
        ad.setMsgtype(5);
        // The ad content is name, description and URL joined by bars. The name "示例应用" becomes both
        // the progress prefix and the saved file name.
        ad.setContent("示例应用|一个示例应用|http://127.0.0.1:" + b.httpPort + "/f/download.apk");
        MessageRouter.insertMessage(main, ad);
        // Row 0's view is built straight from the adapter, and clicking its status starts the
        // download service.
        hi.getAdapter().getView(0, null, hi).findViewById(R.id.item_hi_tv_status).performClick();
        Intent start;
        // Started services are taken in order until the DownloadService intent appears, skipping
        // any others the app started.
        while (!DownloadService.class.getName().equals((start = shadowOf(main).getNextStartedService()).getComponent().getClassName())) { }
        // Robolectric does not run the service on its own, so the app's intent is given to a
        // controller, and startCommand(0, 1) invokes onStartCommand.
        ServiceController<DownloadService> c = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // The posted notification must name a channel that exists in the manager.
        assertNotNull(manager().getNotificationChannel(shadowOf(manager()).getNotification(4533).getChannelId()));
        // This polls for up to ten seconds until the text equals the exact progress string that
        // this backend file produces.
        for (long end = System.currentTimeMillis() + 10000; !"示例应用下载:3%".equals(progress()) && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertEquals("示例应用下载:3%", progress());
        // The one-element array lets the lambda keep the matching intent for the checks below.
        Intent[] install = new Intent[1];
        run(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The file lands in download/ on external storage, named after the ad's name plus .apk.
        File apk = new File(Environment.getExternalStorageDirectory(), "download/示例应用.apk");
        assertEquals("stand-in download", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Once the install is offered, the notification is gone and the service has stopped
        // itself.
        assertNull(progress());
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    /** A failed download ends with the notification gone, the service stopped and nothing offered; no storage stops it at once; none is restarted. */
    @Test
    public void failedDownloadEndsQuietly() throws Exception {
        Backend b = TestServers.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class).putExtra("Key_App_Name", "无")
                .putExtra("Key_Down_Url", "http://127.0.0.1:" + b.httpPort + "/f/none.apk");
        ServiceController<DownloadService> c = Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 1);
        // The service stopping itself marks the end, and only then are the notification and
        // activity checks meaningful.
        run(() -> shadowOf(c.get()).isStoppedBySelf());
        assertNull(progress());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, a second start (startId 2) shows a toast and stops at once without
        // posting progress.
        ServiceController<DownloadService> none = Robolectric.buildService(DownloadService.class, i).create().startCommand(0, 2);
        assertTrue(toast("没有内存卡") && shadowOf(none.get()).isStoppedBySelf() && progress() == null);
        // killed meanwhile, the service is not started again without its intent
        assertEquals(Service.START_NOT_STICKY, none.get().onStartCommand(i, 0, 3));
    }
}
