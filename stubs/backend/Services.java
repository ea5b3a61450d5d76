/*
 * Stand-in for the app's backend server, which cannot be had: the calls the app makes, answered from state kept in
 * memory. Backend serves exactly the public methods here that match an Iface method; tests may read and change the
 * public state (accounts, switches, orders...) and mark an order paid with paid(), which billing never does.
 */
package backend;

import cn.quadetra.miliantc.beens.*;
import cn.quadetra.miliantc.log.Encoder;
import cn.quadetra.miliantc.pay.PayResult;
import cn.quadetra.miliantc.pay.Report1;
import cn.quadetra.miliantc.pay.ReportRes;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Services {
    public static int pageSize = 10;
    static final long DAY = 86400000L;
    /** The wheel's prizes that the stand-in holds: the flag the app turns to, and the name. */
    static final String[][] PRIZES = {{"hf10", "10元话费"}, {"hf20", "20元话费"}, {"by30", "1个月回信包月套餐"}};
    /** The suffixes the app's login pages add before hashing a password. */
    static final String[] SALTS = {"vendor.example", "YOUR_PASSWORD_SALT", "<PASSWORD_SALT>"};
    /** The suffix PayOrderHelper adds before signing an order. */
    static final String SIGN_SALT = "#YOUR_SIGN_SALT";
    static final List<String> KEEP = Arrays.asList("uid", "mlId", "pwd", "photo", "listphoto", "overdays", "svipoverdays",
            "vipendtime", "svipendtime", "isContactOpen", "isMlhelperOpen", "isAutoanswer", "shortMobile", "idcardStatus");

    public static class Acc {
        public final UserBeen u = new UserBeen();
        public String openid, pendingMobile, code, answer, massDay;
        public long vip, svip;
        public int beans;
        public Marryhelper mh = new Marryhelper();
        public final Set<Integer> follows = new LinkedHashSet<>(), blocked = new HashSet<>();
        public List<Integer> nearby = new ArrayList<>();
        public final List<Activeitem> gifts = new ArrayList<>();
    }

    public static class Msg {
        public int from, to, type;
        public String body, media;
        public long time;
    }

    public static class Order {
        public String id, payType, card;
        public int uid, to, goods, amount;
        public boolean gift, paid;
    }

    public final Map<Integer, Acc> accs = new LinkedHashMap<>();
    public final List<Msg> msgs = new ArrayList<>();
    /** Greetings as "from>to>yyyyMMdd". */
    public final Set<String> his = new HashSet<>();
    /** Visits as {visitor, visited, time}. */
    public final List<long[]> visits = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Reports, impeachments, feedback and ad statistics, as received. */
    public final List<Object> reports = new ArrayList<>();
    public final List<LuckyDrawUser> winners = new ArrayList<>();
    public int draws;
    /** mldoor type to the code the app reads: 1 QQ (702 hides the QQ login), 6 MM (701 off), 8 good id, 11 call fee, 14 QiuBo (200 on). */
    public final Map<Integer, Integer> switches = new HashMap<>();
    public final List<ItemBeen> items = new ArrayList<>();
    final Xmpp xmpp;
    final File files;
    final String url;
    final Random rnd = new Random();
    int pids;

    Services(Xmpp xmpp, File files, String url) throws Exception {
        this.xmpp = xmpp;
        this.files = files;
        this.url = url;
        Files.write(new File(files, "download.apk").toPath(), "stand-in download".getBytes("UTF-8"));
        String[] g = {"玫瑰", "巧克力", "钻戒"};
        for (int i = 0; i < g.length; i++) {
            ItemBeen b = new ItemBeen();
            b.id = i + 1;
            b.name = g[i];
            b.desc = "送给心仪的TA";
            b.price = (short) (i * i * 10 + 1);
            b.iconUrl = image("gift" + b.id, 0xff3366 * (i + 1));
            items.add(b);
        }
        int[][] sw = {{1, 200}, {6, 701}, {8, 200}, {11, 200}, {14, 200}};
        for (int[] s : sw) switches.put(s[0], s[1]);
    }

    /** A solid placeholder PNG served over HTTP. */
    String image(String name, int rgb) throws Exception {
        java.awt.image.BufferedImage i = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64 * 64; x++) i.setRGB(x % 64, x / 64, rgb);
        javax.imageio.ImageIO.write(i, "png", new File(files, name + ".png"));
        return url + name + ".png";
    }

    String save(byte[] b, String ext) throws Exception {
        String n = UUID.randomUUID() + ext;
        Files.write(new File(files, n).toPath(), b);
        return url + n;
    }

    static AckBeen ack(int code, String extra, String extra2) {
        AckBeen a = new AckBeen();
        a.code = (short) code;
        a.extra = extra;
        a.extra2 = extra2;
        return a;
    }

    static AckBeen ack(int code) {
        return ack(code, null, null);
    }

    static String fmt(String f, long t) {
        return new SimpleDateFormat(f).format(new Date(t));
    }

    static int days(long end) {
        long d = end - System.currentTimeMillis();
        return d > 0 ? (int) ((d + DAY - 1) / DAY) : 0;
    }

    Acc me(HeadBeen h) {
        return h == null ? null : accs.get(h.uid);
    }

    Acc byOpenid(String openid) {
        for (Acc a : accs.values()) if (openid != null && openid.equals(a.openid)) return a;
        return null;
    }

    Acc create(String openid, short sex, String birthday, String nick) throws Exception {
        Acc a = new Acc();
        UserBeen u = a.u;
        u.uid = 10001 + accs.size();
        u.mlId = "" + u.uid;
        u.pwd = String.format("%06d", rnd.nextInt(1000000));
        u.nick = nick != null ? nick : "用户" + u.uid;
        u.sex = sex;
        try {
            u.age = (short) (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
        } catch (Exception e) {
        }
        u.listphoto = new ArrayList<>();
        a.openid = openid;
        accs.put(u.uid, a);
        xmpp.account(u.uid);
        return a;
    }

    UserBeen user(Acc a, boolean self) {
        UserBeen u = (UserBeen) a.u.deepCopy();
        u.overdays = days(a.vip);
        u.svipoverdays = days(a.svip);
        u.vipendtime = a.vip > 0 ? fmt("yyyy-MM-dd", a.vip) : null;
        u.svipendtime = a.svip > 0 ? fmt("yyyy-MM-dd", a.svip) : null;
        if (!self) u.pwd = null;
        return u;
    }

    UserSimpleBeen usb(Acc a) {
        UserSimpleBeen s = new UserSimpleBeen();
        s.uid = a.u.uid;
        s.nick = a.u.nick;
        s.sex = a.u.sex;
        s.age = a.u.age;
        s.province = a.u.province;
        s.city = a.u.city;
        s.photo = a.u.photo;
        s.svipoverdays = days(a.svip);
        return s;
    }

    ReqLogin reply(int code, Acc a) {
        ReqLogin r = new ReqLogin();
        r.ackBeen = ack(code);
        if (a != null) {
            r.userBeen = user(a, true);
            r.im = new ImBeen();
            r.im.ip = "localhost";
            r.im.port = xmpp.port;
            r.im.domain = "localhost";
        }
        return r;
    }

    /** Records a message and delivers it over XMPP unless the receiver blocked the sender; returns its time. */
    long deliver(int from, int to, String body, int type, String media, String mediaTime) {
        Msg m = new Msg();
        m.from = from;
        m.to = to;
        m.type = type;
        m.body = body;
        m.media = media;
        m.time = System.currentTimeMillis();
        msgs.add(m);
        Acc t = accs.get(to);
        if (t != null && !t.blocked.contains(from)) {
            try {
                xmpp.send(from, to, body, "<time>" + m.time + "</time><type>" + type + "</type><xmpptype>0</xmpptype>"
                        + (media == null ? "" : "<mediaUrl>" + media + "</mediaUrl>") + (mediaTime == null ? "" : "<mediaTime>" + mediaTime + "</mediaTime>"));
            } catch (Exception e) {
                System.out.println("backend: not delivered over XMPP: " + e);
            }
        }
        return m.time;
    }

    /** Other accounts that match the search, newest first, one page. */
    List<Acc> search(GearchBeen g) {
        Acc me = me(g.headBeen);
        List<Acc> r = new ArrayList<>();
        for (Acc a : accs.values()) {
            UserBeen u = a.u;
            if (a != me && (me == null || !me.blocked.contains(u.uid) && !a.blocked.contains(me.u.uid))
                    && in(u.age, g.agemin, g.agemax) && in(u.stature, g.staturemin, g.staturemax)
                    && (g.province <= 0 || u.province <= 0 || g.province == u.province) && (g.city <= 0 || u.city <= 0 || g.city == u.city))
                r.add(0, a);
        }
        int from = Math.max(0, g.page) * pageSize;
        return from >= r.size() ? new ArrayList<>() : new ArrayList<>(r.subList(from, Math.min(r.size(), from + pageSize)));
    }

    /** An unknown value (0) or an unset bound matches. */
    static boolean in(short v, short min, short max) {
        return v <= 0 || (min <= 0 || v >= min) && (max <= 0 || v <= max);
    }

    List<UserSimpleBeen> usbs(Collection<Integer> uids) {
        List<UserSimpleBeen> r = new ArrayList<>();
        for (int uid : uids) if (accs.containsKey(uid)) r.add(usb(accs.get(uid)));
        return r;
    }

    PopupBeen popup(Acc a) {
        PopupBeen p = new PopupBeen();
        p.uid = a.u.uid;
        p.nick = a.u.nick;
        p.headurl = a.u.photo == null ? null : a.u.photo.localuri;
        p.verifyMobile = (short) (a.u.shortMobile == null ? 0 : 1);
        if (a.u.isContactOpen == 1) {
            p.qq = a.u.qq;
            p.weixin = a.u.weixin;
            p.shortMobile = a.u.shortMobile;
        }
        return p;
    }

    // ---- login and profile

    /** An empty mlId registers a new device account; otherwise 310 unknown account, 311 wrong password. */
    public ReqLogin login(LoginBeen l) throws Exception {
        if (l.mlId == null || l.mlId.isEmpty()) return reply(200, create(null, (short) 0, null, null));
        for (Acc a : accs.values()) {
            if (l.mlId.equals(a.u.mlId)) {
                boolean ok = a.u.pwd.equals(l.pwd);
                for (String s : SALTS) ok |= Encoder.encode(a.u.pwd + s).equals(l.pwd);
                return reply(ok ? 200 : 311, ok ? a : null);
            }
        }
        return reply(310, null);
    }

    /** Finds the account of the openid; registers it when the request carries the profile (birthday or info). */
    public ReqLogin login3(Login3Been l) throws Exception {
        Acc a = byOpenid(l.openid);
        if (a == null && (l.brithday != null || l.kinfo != null || l.qinfo != null || l.wbinfo != null)) {
            a = create(l.openid, l.sex, l.brithday, l.qinfo != null ? l.qinfo.nickname : l.kinfo != null ? l.kinfo.nickname : null);
            if (l.kinfo != null) {
                a.u.province = l.kinfo.province;
                a.u.city = l.kinfo.city;
            }
        }
        return reply(a == null ? 310 : 200, a);
    }

    public Openidinfo openidinfo(HeadBeen h, String openid) {
        Acc a = byOpenid(openid);
        Openidinfo o = new Openidinfo();
        o.ackBeen = ack(a == null ? 310 : 200);
        if (a != null) {
            o.mlId = a.u.mlId;
            o.pwd = a.u.pwd;
            o.nick = a.u.nick;
            o.sex = a.u.sex;
            o.headurl = a.u.photo == null ? null : a.u.photo.localuri;
        }
        return o;
    }

    /** Another user's data (no password) records a visit; an unknown uid gives an empty user (uid 0). */
    public UserBeen getUserinfo(HeadBeen h, int uid) {
        Acc a = accs.get(uid), me = me(h);
        if (a == null) return new UserBeen();
        if (me != null && me != a) visits.add(new long[] {me.u.uid, uid, System.currentTimeMillis()});
        return user(a, me == a);
    }

    /** Saves the fields the user sent (0 included; unset ones stay), not the account, photos, VIP or switches. */
    public AckBeen complement(Userinfo i) throws Exception {
        Acc a = me(i.headBeen);
        if (a == null || i.userBeen == null) return ack(310);
        for (Field f : UserBeen.class.getFields()) {
            Object v = f.get(i.userBeen);
            if (!KEEP.contains(f.getName()) && v != null) f.set(a.u, v);
        }
        return ack(200);
    }

    /** Photo type 1 is the avatar, 3 the ID card (then in review), others go to the album; extra is the URL, extra2 the pid. */
    public AckBeen upload(UploadFileBeen f) throws Exception {
        Acc a = me(f.headBeen);
        if (a == null || f.photofile == null) return ack(310);
        PhotoBeen p = new PhotoBeen();
        p.pid = ++pids;
        p.localuri = save(f.photofile, ".jpg");
        if (f.photoType == 1) a.u.photo = p;
        else if (f.photoType == 3) a.u.idcardStatus = 1;
        else a.u.listphoto.add(p);
        return ack(200, p.localuri, "" + p.pid);
    }

    public AckBeen delPhoto(DelPhotoBeen d) {
        Acc a = me(d.headBeen);
        if (a == null) return ack(310);
        for (PhotoBeen p : a.u.listphoto) if (p.pid == d.pid && a.u.listphoto.remove(p)) return ack(200);
        return ack(400, "照片不存在", null);
    }

    /** The code goes to the log in place of a text message. */
    public AckBeen authmobile(HeadBeen h, String mobile) {
        Acc a = me(h);
        if (a == null || mobile == null || !mobile.matches("1\\d{10}")) return ack(400, "手机号码不正确", null);
        a.pendingMobile = mobile;
        a.code = String.format("%04d", rnd.nextInt(10000));
        System.out.println("backend: verification code for " + mobile + ": " + a.code);
        return ack(200);
    }

    public AckBeen authcode(HeadBeen h, String mobile, String code) {
        Acc a = me(h);
        if (a == null || a.code == null || !a.code.equals(code) || !a.pendingMobile.equals(mobile)) return ack(400, "验证码错误", null);
        a.u.shortMobile = mobile;
        a.code = null;
        return ack(200);
    }

    /** ooType 1 contact, 2 assistant, 3 offline reply; status 0 or 1. */
    public AckBeen offon(HeadBeen h, short ooType, short status) {
        Acc a = me(h);
        if (a == null) return ack(310);
        if (ooType == 1) a.u.isContactOpen = status;
        else if (ooType == 2) a.u.isMlhelperOpen = status;
        else if (ooType == 3) a.u.isAutoanswer = status;
        else return ack(400);
        return ack(200);
    }

    public AckBeen autoanswer(HeadBeen h, short aid, String answer) {
        Acc a = me(h);
        if (a == null) return ack(310);
        a.answer = answer;
        return ack(200);
    }

    public AckBeen resetPwd(ResetPwd r) {
        Acc a = me(r.headBeen);
        if (a == null || r.pwd == null || r.pwd.isEmpty()) return ack(400);
        a.u.pwd = r.pwd;
        return ack(200);
    }

    public AckBeen feedback(FeedbackBeen f) {
        reports.add(f);
        return ack(200);
    }

    public AckBeen impeach(ImpeachBeen i) {
        reports.add(i);
        return ack(accs.containsKey(i.tid) ? 200 : 310);
    }

    public Marryhelper marryhelper(HeadBeen h, Marryhelper mh, short mhType) {
        Acc a = me(h);
        if (a == null) return null;
        if (mhType != 0 && mh != null) a.mh = mh;
        return a.mh;
    }

    public AckBeen mldoor(HeadBeen h, short doortype) {
        Integer c = switches.get((int) doortype);
        return ack(c == null ? 400 : c);
    }

    // ---- people

    public List<UserSimpleBeen> recommend(GearchBeen g) {
        List<UserSimpleBeen> r = new ArrayList<>();
        for (Acc a : search(g)) r.add(usb(a));
        return r;
    }

    /** As recommend; the people of every page since the first are kept as the receivers of the user's next groupsend. */
    public List<UserSimpleBeen> nearbyusers(GearchBeen g) {
        List<UserSimpleBeen> r = recommend(g);
        Acc me = me(g.headBeen);
        if (me != null) {
            if (g.page <= 0) me.nearby = new ArrayList<>();
            for (UserSimpleBeen s : r) if (!me.nearby.contains(s.uid)) me.nearby.add(s.uid);
        }
        return r;
    }

    public List<PopupBeen> popupLayer(GearchBeen g) {
        List<PopupBeen> r = new ArrayList<>();
        for (Acc a : search(g)) r.add(popup(a));
        return r;
    }

    public PopupBeen popupLayerBeen(HeadBeen h, int id) {
        return accs.containsKey(id) ? popup(accs.get(id)) : new PopupBeen();
    }

    public PopupBeen popupLayerBeenSingle(HeadBeen h, int id) {
        return popupLayerBeen(h, id);
    }

    /** aType 1 follows, any other unfollows. */
    public AckBeen attention(HeadBeen h, int tid, short aType) {
        Acc a = me(h);
        if (a == null || !accs.containsKey(tid)) return ack(310);
        if (aType == 1) a.follows.add(tid);
        else a.follows.remove(tid);
        return ack(200);
    }

    /** asType 1 whom the user follows, 2 who follows the user. */
    public List<UserSimpleBeen> attentions(HeadBeen h, short asType) {
        Acc me = me(h);
        List<Integer> r = new ArrayList<>();
        if (me != null && asType == 1) r.addAll(me.follows);
        if (me != null && asType == 2) for (Acc a : accs.values()) if (a.follows.contains(me.u.uid)) r.add(a.u.uid);
        return usbs(r);
    }

    /** Visitors, latest first, each once. */
    public List<VisitBeen> visitList(HeadBeen h) {
        Acc me = me(h);
        Set<Long> seen = new HashSet<>();
        List<VisitBeen> r = new ArrayList<>();
        for (int i = visits.size() - 1; me != null && i >= 0; i--) {
            long[] v = visits.get(i);
            if (v[1] == me.u.uid && seen.add(v[0])) {
                VisitBeen b = new VisitBeen();
                b.usb = usb(accs.get((int) v[0]));
                b.visitTime = fmt("yyyy-MM-dd HH:mm", v[2]);
                r.add(b);
            }
        }
        return r;
    }

    public AckBeen pubBlack(String session, int uid) {
        Acc a = session != null && session.matches("\\d+") ? accs.get(Integer.valueOf(session)) : null;
        if (a == null || !accs.containsKey(uid)) return ack(310);
        a.blocked.add(uid);
        return ack(200);
    }

    // ---- greetings and messages

    /** Once a day per person (else 300); the receiver gets a type 2 greeting. */
    public AckBeen sayhi(Sayhi s) {
        Acc a = me(s.headBeen);
        if (a == null || !accs.containsKey(s.touid)) return ack(310);
        if (!his.add(a.u.uid + ">" + s.touid + ">" + fmt("yyyyMMdd", System.currentTimeMillis()))) return ack(300, "今天已经打过招呼了", null);
        return ack(200, "打招呼成功", "" + deliver(a.u.uid, s.touid, "你好", 2, null, null));
    }

    /** A user without VIP opened the chat: the receiver gets a type 3 notice. */
    public AckBeen sayhi2(Sayhi s) {
        Acc a = me(s.headBeen);
        if (a == null || !accs.containsKey(s.touid)) return ack(310);
        return ack(200, null, "" + deliver(a.u.uid, s.touid, "想和你聊天", 3, null, null));
    }

    /** Chat needs VIP or super VIP time left: without it sendmsg and uploadMedia answer 301 and deliver nothing. */
    static boolean member(Acc a) {
        return a.vip > System.currentTimeMillis() || a.svip > System.currentTimeMillis();
    }

    public AckBeen sendmsg(Sendmsg s) {
        Acc a = me(s.headBeen);
        if (a == null || !accs.containsKey(s.touid) || s.content == null || s.content.isEmpty()) return ack(310);
        if (!member(a)) return ack(301, "开通VIP后才能继续聊天", null);
        return ack(200, null, "" + deliver(a.u.uid, s.touid, s.content, 1, null, null));
    }

    /** Answers a greeting with the user's auto-reply text: extra the text, extra2 the time. */
    public AckBeen quickAnswer(HeadBeen h, int tid) {
        Acc a = me(h);
        if (a == null || !accs.containsKey(tid)) return ack(310);
        String text = a.answer != null ? a.answer : "你好，很高兴认识你";
        return ack(200, text, "" + deliver(a.u.uid, tid, text, 1, null, null));
    }

    /** Stores the file (and a video's picture) and sends it as message type 31/32/33; extra the URL, extra2 the time. */
    public AckBeen uploadMedia(MediaBeen m) throws Exception {
        Acc a = me(m.headBeen);
        int t = m.mediaType;
        if (a == null || m.body == null || !accs.containsKey(m.tid) || t < 31 || t > 33) return ack(310, "上传失败", null);
        if (!member(a)) return ack(301, "开通VIP后才能继续聊天", null);
        String u = save(m.body, t == 31 ? ".jpg" : t == 32 ? ".amr" : ".mp4");
        String pic = m.videopic == null ? null : save(m.videopic, ".jpg");
        long time = deliver(a.u.uid, m.tid, t == 31 ? "图片" : t == 32 ? "语音" : "视频", t, u, t == 33 ? pic : "" + m.mediatime);
        return ack(200, u, "" + time);
    }

    /** Sends the mass greeting msgid (assets/attr.xml) to the people nearbyusers offered the user since its first page, once a day. */
    public AckBeen groupsend(HeadBeen h, short sendType, short msgid) throws Exception {
        Acc a = me(h);
        if (a == null) return ack(310);
        String day = fmt("yyyyMMdd", System.currentTimeMillis());
        if (day.equals(a.massDay)) return ack(300, "今天已经群发过了", null);
        Matcher m = Pattern.compile("key=\"" + msgid + "\"\\s+value=\"([^\"]*)\"").matcher(new String(Files.readAllBytes(Paths.get("src/main/assets/attr.xml")), "UTF-8"));
        String text = m.find() ? m.group(1) : "你好";
        a.massDay = day;
        for (int uid : a.nearby) deliver(a.u.uid, uid, text, 2, null, null);
        return ack(200);
    }

    // ---- gifts, ads, draws

    public ActiveBeen active(HeadBeen h) throws Exception {
        ActiveBeen b = new ActiveBeen();
        b.id = 1;
        b.iconUrl = image("active_icon", 0xff9900);
        b.bannerUrl = image("active_banner", 0xff6600);
        b.ack = ack(200);
        return b;
    }

    public List<ItemBeen> itemList(HeadBeen h, short id) {
        return items;
    }

    /** Gifts received by uid (or by the user), latest first. */
    public List<Activeitem> activeitems(HeadBeen h, int uid) {
        Acc a = accs.containsKey(uid) ? accs.get(uid) : me(h);
        return a == null ? new ArrayList<>() : a.gifts;
    }

    public AckBeen adReport(HeadBeen h, int adid, short rtype) {
        reports.add("ad " + adid + " " + rtype + " by " + (h == null ? 0 : h.uid));
        return ack(200);
    }

    /** Needs a verified mobile (else 312); hitCode is the prize index, extra2 its flag; every draw wins and is recorded. */
    public LuckyDraw luckyDraw(HeadBeen h, short type, short extra) {
        Acc a = me(h);
        LuckyDraw d = new LuckyDraw();
        if (a == null || a.u.shortMobile == null) {
            d.hitCode = 312;
            d.ack = ack(312, "请先绑定手机号码", null);
            return d;
        }
        d.hitCode = rnd.nextInt(PRIZES.length);
        draws++;
        LuckyDrawUser w = new LuckyDrawUser();
        w.name = a.u.nick;
        w.time = fmt("yyyy-MM-dd HH:mm", System.currentTimeMillis());
        w.giftname = PRIZES[d.hitCode][1];
        winners.add(0, w);
        d.ack = ack(200, "恭喜你获得" + PRIZES[d.hitCode][1], PRIZES[d.hitCode][0]);
        return d;
    }

    /** totalcount is the list's title. */
    public LuckyDrawUsers luckyDrawList(HeadBeen h, short type) {
        LuckyDrawUsers u = new LuckyDrawUsers();
        u.totalcount = "中奖名单（共" + draws + "次）";
        u.users = winners;
        return u;
    }

    /** Exchange costs 100 beans of the stand-in's balance (300 when short); extra2 is the balance left. */
    public AckBeen usebean(HeadBeen h, int tid) {
        Acc a = me(h);
        if (a == null) return ack(310);
        if (a.beans < 100) return ack(300, "金豆余额不足", "" + a.beans);
        a.beans -= 100;
        return ack(200, null, "" + a.beans);
    }

    // ---- PayService and ReportService: orders are stored unpaid, billing never completes them here

    static PayResult pay(int rtn, String msg, String result, String orderId) {
        PayResult r = new PayResult();
        r.rtn = rtn;
        r.rtnMsg = msg;
        r.result = result;
        r.orderId = orderId;
        return r;
    }

    PayResult order(String s, String sign, String[] ext, int uid, int to, int goods, String payType, int amount, boolean gift) {
        for (String e : ext) if (e != null && !e.isEmpty()) s += "#" + e;
        if (!Encoder.encode(s + SIGN_SALT).equals(sign) || !accs.containsKey(uid)) return pay(2, "订单参数错误", null, null);
        Order o = new Order();
        o.id = "" + (100001 + orders.size());
        o.uid = uid;
        o.to = to;
        o.goods = goods;
        o.payType = payType;
        o.amount = amount;
        o.gift = gift;
        o.card = ext[0];
        orders.put(o.id, o);
        if (Arrays.asList("SZX", "UNICOM", "TELECOM").contains(payType)) return pay(1, "充值卡支付失败，请核对卡号和密码", null, o.id);
        String r = "WX".equals(payType) ? "{\"appid\":\"wx0\",\"partnerid\":\"0\",\"prepayid\":\"" + o.id + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\""
                + o.id + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"" + Encoder.encode(o.id) + "\"}" : "out_trade_no=" + o.id + "&total_fee=" + amount;
        return pay(0, "ok", r, o.id);
    }

    /** As PayOrderHelper.generateGiftOrder sends it: ext3 is the price. */
    public PayResult generateOrderGift(int appId, long userId, long toUserId, int giftId, String payType, String channelId, String ext1, String ext2, String ext3, String md5Sign) {
        int price = ext3 != null && ext3.matches("\\d+") ? Integer.parseInt(ext3) : 0;
        return order(appId + "#" + userId + "#" + toUserId + "#" + giftId + "#" + payType + "#" + channelId, md5Sign,
                new String[] {ext1, ext2, ext3}, (int) userId, (int) toUserId, giftId, payType, price, true);
    }

    /** As PayOrderHelper.generateOrder sends it: app id, user, pay type, goods (or card amount), subject, channel. */
    public PayResult generateOrder(int uid, int type, String descName, int count, String ver, String mac, String extra1, String extra2, String extra3, String sign) {
        return order(uid + "#" + type + "#" + descName + "#" + count + "#" + ver + "#" + mac, sign,
                new String[] {extra1, extra2, extra3}, type, 0, count, descName, count, false);
    }

    /** The stored VIP state as data/VipTime parses it. */
    public PayResult getVipInfo(int uid, int type, String ver, String sign) {
        Acc a = accs.get(uid);
        if (a == null || !Encoder.encode(uid + "#" + type + "#" + ver + SIGN_SALT).equals(sign)) return pay(2, "订单参数错误", null, null);
        return pay(0, "ok", "{\"endDate\":\"" + (a.vip > 0 ? fmt("yyyy-MM-dd", a.vip) : "") + "\",\"days\":" + days(a.vip)
                + ",\"endDateVip\":\"" + (a.svip > 0 ? fmt("yyyy-MM-dd", a.svip) : "") + "\",\"daysVip\":" + days(a.svip) + "}", null);
    }

    public ReportRes rrp1(Report1 r) {
        reports.add(r);
        ReportRes res = new ReportRes();
        res.rtn = 0;
        return res;
    }

    /**
     * For tests only: completes an order as a payment would. A gift reaches the receiver's list; the mass greeting
     * goods (10001, 10002) give 30 days of super VIP, other goods 30 days of VIP.
     */
    public synchronized void paid(String id) {
        Order o = orders.get(id);
        Acc a = accs.get(o.uid);
        o.paid = true;
        if (o.gift && accs.containsKey(o.to)) {
            ItemBeen g = items.get(Math.max(0, Math.min(items.size() - 1, o.goods - 1)));
            Activeitem i = new Activeitem();
            i.uid = o.uid;
            i.nick = a.u.nick;
            i.pname = g.name;
            i.pdesc = g.desc;
            i.purl = g.iconUrl;
            i.ptime = fmt("yyyy-MM-dd HH:mm", System.currentTimeMillis());
            accs.get(o.to).gifts.add(0, i);
        } else if (o.goods == 10001 || o.goods == 10002) {
            a.svip = Math.max(a.svip, System.currentTimeMillis()) + 30 * DAY;
        } else if (!o.gift) {
            a.vip = Math.max(a.vip, System.currentTimeMillis()) + 30 * DAY;
        }
    }
}
