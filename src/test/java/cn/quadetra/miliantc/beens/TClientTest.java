package cn.quadetra.miliantc.beens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.quadetra.miliantc.TestServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TClientTest {

    @Test
    public void deviceLoginCreatesAnAccountOnTheBackend() throws Exception {
        backend.Backend b = TestServers.start();
        LoginBeen login = new LoginBeen();
        login.setHeadBeen(new HeadBeen());
        ReqLogin reply = TClient.getClient().login(login);
        assertEquals(200, reply.ackBeen.code);
        assertTrue(b.services.accs.containsKey(reply.userBeen.getUid()));
        assertEquals("localhost", reply.im.ip);
    }
}
