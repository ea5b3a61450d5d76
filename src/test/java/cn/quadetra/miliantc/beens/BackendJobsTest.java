/*
 * Tests that call the backend in this process through the Thrift client TClient. They check the
 * answer codes for registration and login, that a method the backend does not implement fails with
 * UNKNOWN_METHOD, and that every Thrift class under beens and pay survives a binary write and read
 * with all its fields set. For that round trip, fill() builds an instance whose fields all hold
 * different values taken from a counter. same() then compares the two objects field by field and
 * names the path of the first difference.
 */
package cn.quadetra.miliantc.beens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.quadetra.miliantc.TestServers;
import cn.quadetra.miliantc.log.Encoder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    /** Registration of a device as LoginActivity.registerImei sends it, then the start's device check and logins. */
    @Test
    public void loginRulesOfTheBackendThroughTClient() throws Exception {
        backend.Backend b = TestServers.start();
        String imei = UUID.randomUUID().toString();
        Kinfo k = new Kinfo();
        k.setOpenid(imei);
        k.setSex((short) 1);
        k.setBrithday("1990-01-01");
        Login3Been reg = new Login3Been();
        reg.setHeadBeen(new HeadBeen());
        reg.setOpenid(imei);
        reg.setImei(imei);
        reg.setSex((short) 1);
        reg.setBrithday("1990-01-01");
        reg.setKinfo(k);
        // login3 registers the device; sending the same request again at 154 returns the same uid,
        // so registering twice does not make a second account.
        ReqLogin r = TClient.getClient().login3(reg);
        assertEquals(200, r.ackBeen.code);
        int uid = r.userBeen.getUid();
        assertTrue(b.services.accs.containsKey(uid));
        assertEquals("localhost", r.im.ip);
        assertEquals(uid, TClient.getClient().login3(reg).userBeen.getUid());
        Openidinfo o = TClient.getClient().openidinfo(new HeadBeen(), imei);
        assertEquals(200, o.getAckBeen().getCode());
        // Codes as the backend answers them: 200 for a known openid or a right password, 310 for
        // an unknown openid or mlId, and 311 for a wrong password, which also comes with a null
        // userBeen.
        assertEquals(310, TClient.getClient().openidinfo(new HeadBeen(), imei + "x").getAckBeen().getCode());
        // As LoginActivity's auto-login sends the stored six-digit password, and LoginMlFragment a typed one.
        LoginBeen l = new LoginBeen();
        l.setHeadBeen(new HeadBeen());
        l.setMlId(o.getMlId());
        // The password is sent as Encoder.encode of the stored password plus a fixed suffix; the
        // request at 166 uses a different suffix and must be refused.
        l.setPwd(Encoder.encode(o.getPwd() + "vendor.example"));
        r = TClient.getClient().login(l);
        assertEquals(200, r.ackBeen.code);
        assertEquals(uid, r.userBeen.getUid());
        l.setPwd(Encoder.encode(o.getPwd() + "1<PASSWORD_SALT>"));
        r = TClient.getClient().login(l);
        assertEquals(311, r.ackBeen.code);
        assertNull(r.userBeen);
        l.setMlId("x" + o.getMlId());
        assertEquals(310, TClient.getClient().login(l).ackBeen.code);
    }

    @Test
    public void aMethodNoJobCallsAnswersUnknownMethod() throws Exception {
        TestServers.start();
        try {
            // pearch is a method the backend does not implement; fail() makes the test fail if no
            // TApplicationException is thrown.
            TClient.getClient().pearch(new PearchBeen());
            fail();
        } catch (TApplicationException e) {
            assertEquals(TApplicationException.UNKNOWN_METHOD, e.getType());
        }
    }

    /** Every struct, args and result of beens/ and pay/, each field set, comes back equal through TBinaryProtocol. */
    @Test
    public void everyThriftClassRoundTripsEachField() throws Exception {
        List<String> bad = new ArrayList<>();
        for (String pkg : new String[] {"beens", "pay"}) {
            // The path is relative to the working directory, so the test must run from the
            // module's directory; File.list returns null for a missing directory, and the loop
            // would then throw.
            String[] names = new File("src/main/java/cn/quadetra/miliantc/" + pkg).list();
            for (String n : names) {
                Class<?> c = Class.forName("cn.quadetra.miliantc." + pkg + "." + n.replace(".java", ""));
                // Only concrete TBase classes can be filled and read back; other sources in these
                // packages are skipped.
                if (!TBase.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())) continue;
                try {
                    // One class at a time: write the filled instance into the memory buffer, read
                    // it into a fresh instance, and compare the two.
                    TBase<?, ?> in = (TBase<?, ?>) fill(c, 0), out = (TBase<?, ?>) c.newInstance();
                    TMemoryBuffer buf = new TMemoryBuffer(256);
                    in.write(new TBinaryProtocol(buf));
                    out.read(new TBinaryProtocol(buf));
                    same(in, out, c.getSimpleName());
                } catch (Throwable e) {
                    // Failures are collected instead of thrown, so one run lists every class that
                    // does not round-trip.
                    bad.add(e.toString());
                }
            }
        }
        assertEquals(Collections.emptyList(), bad);
    }

    /**
     * Shared counter for fill(); JUnit makes a new instance for each test, so it starts at 1 every
     * time, and each value is different, so two fields read back swapped would not compare equal.
     */
    int next = 1;

    Object fill(Type t, int depth) throws Exception {
        Class<?> c = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
        int v = next++;
        if (c == short.class) return (short) v;
        if (c == int.class) return v;
        // Multiplied so the value exceeds the int range; for example v = 3 gives 30000000000,
        // which a long written as an int would lose.
        if (c == long.class) return v * 10000000000L;
        // A quarter is exact in binary, so assertEquals on the doubles is exact.
        if (c == double.class) return v + 0.25;
        // true rather than the default false, so a boolean that was not carried across shows up as
        // a difference.
        if (c == boolean.class) return true;
        if (c == String.class) return "s" + v;
        // The second byte, -1, has the high bit set, so sign handling of bytes is covered.
        if (c == byte[].class) return new byte[] {(byte) v, -1};
        if (c == ByteBuffer.class) return ByteBuffer.wrap(new byte[] {(byte) v, -1});
        if (c == List.class) {
            List<Object> l = new ArrayList<>();
            // A one-element list of the declared element type; the depth does not grow for the
            // list itself.
            l.add(fill(((ParameterizedType) t).getActualTypeArguments()[0], depth));
            return l;
        }
        // Any other type, such as a map, set or enum, or nesting deeper than 3, throws, and the
        // round-trip loop records this as a failure for that class.
        if (!TBase.class.isAssignableFrom(c) || depth > 3) throw new AssertionError("type " + t);
        Object o = c.newInstance();
        for (Field f : c.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
            // In a TResult subclass the success field's declared type is generic, so the real type
            // is taken from the superclass's first type argument.
            Type ft = f.getName().equals("success") && TResult.class.isAssignableFrom(c)
                    ? ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0] : f.getGenericType();
            Object value = fill(ft, depth + 1);
            String setter = "set" + Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
            try {
                c.getMethod(setter, f.getType()).invoke(o, value); // generated classes also mark the field set
            } catch (NoSuchMethodException e) {
                // No setter with that exact parameter type exists, so the field is assigned
                // directly.
                f.set(o, value);
            }
        }
        return o;
    }

    /**
     * Recurses into every public non-static field, including final ones; a list compares its size
     * first, using -1 when b is null; byte arrays compare by content; anything else uses equals.
     */
    static void same(Object a, Object b, String path) throws Exception {
        if (a instanceof TBase) {
            for (Field f : a.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) same(f.get(a), f.get(b), path + "." + f.getName());
            }
        } else if (a instanceof List) {
            assertEquals(path, ((List<?>) a).size(), b == null ? -1 : ((List<?>) b).size());
            for (int i = 0; i < ((List<?>) a).size(); i++) same(((List<?>) a).get(i), ((List<?>) b).get(i), path + "[" + i + "]");
        } else if (a instanceof byte[]) {
            assertArrayEquals(path, (byte[]) a, (byte[]) b);
        } else {
            assertEquals(path, a, b);
        }
    }
}
