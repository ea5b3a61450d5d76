/*
 * Checks that the application Robolectric creates comes up as on a device: key lookup through the
 * native library runs, the statics hold the manifest's channel, the context and version code 13,
 * the database is open and ImageLoader is initialised.
 */
package cn.quadetra.miliantc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.quadetra.miliantc.database.DatabaseHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void bootsAsOnAPhone() {
        // The runner builds the application the manifest names, so this cast holds only while that
        // is BaseApplication.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The native library is loaded (keyJNI links), the channel comes from the manifest.
        BaseApplication.getKey(app);
        assertEquals("tc_milian", BaseApplication.channelId);
        assertEquals(app.getApplicationContext(), BaseApplication.appContext);
        assertEquals(13, BaseApplication.versionCode);
        assertTrue(DatabaseHelper.getInstance(app).db.isOpen());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
