/*
 * Declares the backend's remote calls as blocking methods, each returning a reply object or
 * throwing TException. Most take a HeadBeen first to identify the caller and client. Some take a
 * single request struct such as LoginBeen or Sayhi, and a group takes a session string instead.
 * IServices$Processor looks up a call by name and hands it to a ProcessFunction. That handler
 * unpacks the call's args struct, invokes the matching method here, and places the return value in
 * the result's success field.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

import org.apache.thrift.TException;

/**
 * The calls of the IServices backend, as IServices$Client sends them and IServices$Processor
 * serves them.
 */
public interface IServices$Iface {
    ActiveBeen active(HeadBeen headBeen) throws TException;
    /**
     * uid travels apart from headBeen.uid, so the two may hold different values.
     */
    List<Activeitem> activeitems(HeadBeen headBeen, int uid) throws TException;
    AckBeen adReport(HeadBeen headBeen, int adid, short rtype) throws TException;
    List<AdBean> adlist(HeadBeen headBeen) throws TException;
    /**
     * One of the few calls with no HeadBeen; the caller is known only by name and pwd.
     */
    AckBeen adminlogin(String name, String pwd) throws TException;
    Articles articlelist(HeadBeen headBeen, String flag) throws TException;
    AckBeen attention(HeadBeen headBeen, int tid, short aType) throws TException;
    List<UserSimpleBeen> attentions(HeadBeen headBeen, short asType) throws TException;
    AckBeen authcode(HeadBeen headBeen, String mobile, String code) throws TException;
    AckBeen authmobile(HeadBeen headBeen, String mobile) throws TException;
    AckBeen autoanswer(HeadBeen headBeen, short aid, String answer) throws TException;
    /**
     * Takes a Userinfo as its whole request, with no separate header argument.
     */
    AckBeen complement(Userinfo userinfo) throws TException;
    AckBeen contactway(HeadBeen headBeen, int uid) throws TException;
    AckBeen delPhoto(DelPhotoBeen delPhotoBeen) throws TException;
    DynamicList dynamics(HeadBeen headBeen, String flag) throws TException;
    AckBeen fbShare(HeadBeen headBeen) throws TException;
    AckBeen feedback(FeedbackBeen feedbackBeen) throws TException;
    AckBeen findpwd(HeadBeen headBeen, String mobile) throws TException;
    List<UserSimpleBeen> friends(HeadBeen headBeen) throws TException;
    List<UserSimpleBeen> gearch(GearchBeen gearchBeen) throws TException;
    UserBeen getUserinfo(HeadBeen headBeen, int uid) throws TException;
    AckBeen groupsend(HeadBeen headBeen, short sendType, short msgid) throws TException;
    /**
     * This call and overturnPic, picList, pubBlack, submitPic and submitPics carry a session
     * string in place of a HeadBeen.
     */
    AckBeen hasPics(String session) throws TException;
    AckBeen impeach(ImpeachBeen impeachBeen) throws TException;
    InteractList interact(HeadBeen headBeen, String flag) throws TException;
    List<ItemBeen> itemList(HeadBeen headBeen, short id) throws TException;
    AckBeen like(Like l) throws TException;
    ReqLogin login(LoginBeen loginBeen) throws TException;
    ReqLogin login3(Login3Been login3Been) throws TException;
    LuckyDraw luckyDraw(HeadBeen headBeen, short type, short extra) throws TException;
    LuckyDrawUsers luckyDrawList(HeadBeen headBeen, short type) throws TException;
    /**
     * Takes and returns the same struct type, so one Marryhelper shape serves as both request and
     * reply, with mhType sent alongside it.
     */
    Marryhelper marryhelper(HeadBeen headBeen, Marryhelper mh, short mhType) throws TException;
    AckBeen mldoor(HeadBeen headBeen, short doortype) throws TException;
    AckBeen mobileMM(HeadBeen headBeen) throws TException;
    /**
     * nearby and nearbyusers share the GearchBeen request type but are separate calls.
     */
    List<UserSimpleBeen> nearby(GearchBeen gearchBeen) throws TException;
    List<UserSimpleBeen> nearbyusers(GearchBeen gearchBeen) throws TException;
    AckBeen offon(HeadBeen headBeen, short ooType, short status) throws TException;
    AckBeen onelovecommit(HeadBeen headBeen, int tid) throws TException;
    OneLoveBeen onelovelist(HeadBeen headBeen) throws TException;
    AckBeen openContact(HeadBeen headBeen, short openType) throws TException;
    Openidinfo openidinfo(HeadBeen headBeen, String openid) throws TException;
    /**
     * Same as openidinfo, with an extra imei string.
     */
    Openidinfo openidinfo2(HeadBeen headBeen, String openid, String imei) throws TException;
    AckBeen overturnPic(String session, int pid, String degree, String url) throws TException;
    List<UserSimpleBeen> pearch(PearchBeen pearchBeen) throws TException;
    /**
     * The five filters after session are Java shorts, so each is limited to -32768..32767, count
     * included.
     */
    List<Picbean> picList(String session, short state, short sex, short ptype, short appid, short count) throws TException;
    List<PopupBeen> popupLayer(GearchBeen gearchBeen) throws TException;
    PopupBeen popupLayerBeen(HeadBeen headBeen, int id) throws TException;
    PopupBeen popupLayerBeenSingle(HeadBeen headBeen, int id) throws TException;
    AckBeen pubBlack(String session, int uid) throws TException;
    AckBeen pubInteract(HeadBeen headBeen) throws TException;
    AckBeen quickAnswer(HeadBeen headBeen, int tid) throws TException;
    List<UserSimpleBeen> recommend(GearchBeen gearchBeen) throws TException;
    AckBeen resetPwd(ResetPwd rp) throws TException;
    AckBeen rethi(Rethi rh) throws TException;
    AckBeen sayhi(Sayhi sh) throws TException;
    /**
     * Same signature as sayhi; the two are separate calls with their own names.
     */
    AckBeen sayhi2(Sayhi sh) throws TException;
    AckBeen sendmsg(Sendmsg sm) throws TException;
    List<Banner> showbanners(HeadBeen headBeen) throws TException;
    AckBeen submitPic(String session, int pid, short state) throws TException;
    AckBeen submitPics(String session, List<smPicBeans> smpics) throws TException;
    /**
     * UpgradeBeen is both the request and the reply type.
     */
    UpgradeBeen upgrade(UpgradeBeen upgradeBeen) throws TException;
    AckBeen upload(UploadFileBeen uploadFileBeen) throws TException;
    AckBeen uploadMedia(MediaBeen mediaBeen) throws TException;
    AckBeen usebean(HeadBeen headBeen, int tid) throws TException;
    List<UserSimpleBeen> visit(HeadBeen headBeen) throws TException;
    List<VisitBeen> visitList(HeadBeen headBeen) throws TException;
    AckBeen wxShare(HeadBeen headBeen, int id) throws TException;
    /**
     * The only call that takes an Extra; pType and oType are ints while bType is a short.
     */
    AckBeen yapOrder(HeadBeen headBeen, int pType, int oType, short bType, Extra ext) throws TException;
    AckBeen zan(HeadBeen headBeen, int tid) throws TException;
}
