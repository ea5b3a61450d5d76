/*
 * Blocking Apache Thrift client: each public operation writes one request to the output protocol
 * and then waits for the matching reply on the input protocol. For every operation X, the wrapper
 * X calls send_X and then recv_X. send_X fills a fresh IServices$X_args through its setters and
 * passes it to sendBase with the operation name. recv_X gives an empty IServices$X_result to
 * receiveBase to be filled from the wire and returns its success field. The only shared state is
 * the protocol pair held by the TServiceClient base, so each send must be followed by its own
 * receive before the next send on the same client. A reply with no success value becomes a
 * TApplicationException with MISSING_RESULT, and transport or protocol failures surface as
 * TException from either half.
 */
package cn.quadetra.miliantc.beens;

import java.util.List;

  /**
   * Callers can code against IServices$Iface and swap in this client. Many operations take a
   * HeadBeen as their first argument. adminlogin sends a name and password instead, and hasPics,
   * overturnPic, pubBlack, picList, submitPic and submitPics identify the caller with a plain
   * session string. The rest send a single bean and no header at all.
   */
  public class IServices$Client extends org.apache.thrift.TServiceClient implements IServices$Iface {
    /**
     * Passing the same protocol as both input and output suits a single two-way transport such as
     * a socket: requests and replies share one framing and encoding.
     */
    public IServices$Client(org.apache.thrift.protocol.TProtocol prot)
    {
      // The base class keeps the first argument as the input protocol and the second as the output
      // protocol, so here both directions use prot.
      super(prot, prot);
    }

    /**
     * Separate protocols let replies be read through a different protocol or transport than the
     * one requests are written to. Receives use iprot and sends use oprot.
     */
    public IServices$Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
      super(iprot, oprot);
    }

    /**
     * Runs the whole round trip on the calling thread, so a slow or silent server stalls the
     * caller until the transport gives up or answers.
     */
    public ActiveBeen active(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      // The request must be fully written before recv_active starts reading. Swapping these two
      // calls would wait for a reply to a request that was never sent.
      send_active(headBeen);
      return recv_active();
    }

    /**
     * May be called on its own to split the call in two, but recv_active must come before any
     * other send on this client. Otherwise the next receive reads the reply meant for this
     * request.
     */
    public void send_active(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      // A fresh args struct per call means no field set by an earlier request can leak into this
      // one.
      IServices$active_args args = new IServices$active_args();
      args.setHeadBeen(headBeen);
      // The string active is the name the server dispatches on. It must match the service
      // definition exactly, including case, or the server cannot route the call.
      sendBase("active", args);
    }

    /**
     * Reads whatever reply comes next on the input protocol, so it is only correct directly after
     * send_active.
     */
    public ActiveBeen recv_active() throws org.apache.thrift.TException
    {
      IServices$active_result result = new IServices$active_result();
      // receiveBase reads the reply header and then the result body. An application error raised
      // on the server arrives as a TApplicationException thrown from this call, not as a field of
      // the result.
      receiveBase(result, "active");
      // This method checks only success, so any reply that parsed without that field goes on to
      // the throw below.
      if (result.isSetSuccess()) {
        return result.success;
      }
      // MISSING_RESULT marks a reply that decoded cleanly but carried no success value. The
      // message text names the operation so the failure can be traced.
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "active failed: unknown result");
    }

    /**
     * The header and a user id make up the request, and the reply is a list of Activeitem.
     */
    public List<Activeitem> activeitems(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      send_activeitems(headBeen, uid);
      return recv_activeitems();
    }

    public void send_activeitems(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      IServices$activeitems_args args = new IServices$activeitems_args();
      args.setHeadBeen(headBeen);
      // uid is a Java int, so any value from -2147483648 to 2147483647 can be sent. No range check
      // happens in this client.
      args.setUid(uid);
      sendBase("activeitems", args);
    }

    /**
     * Returns the list held by the result struct itself. The caller gets the same List instance
     * that receiveBase filled.
     */
    public List<Activeitem> recv_activeitems() throws org.apache.thrift.TException
    {
      IServices$activeitems_result result = new IServices$activeitems_result();
      receiveBase(result, "activeitems");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "activeitems failed: unknown result");
    }

    /**
     * adid travels as an int and rtype as a short. A caller holding an int must cast it, and
     * (short) 40000 wraps to -25536 before it is sent.
     */
    public AckBeen adReport(HeadBeen headBeen, int adid, short rtype) throws org.apache.thrift.TException
    {
      send_adReport(headBeen, adid, rtype);
      return recv_adReport();
    }

    public void send_adReport(HeadBeen headBeen, int adid, short rtype) throws org.apache.thrift.TException
    {
      IServices$adReport_args args = new IServices$adReport_args();
      args.setHeadBeen(headBeen);
      args.setAdid(adid);
      // rtype is stored exactly as given. Whether a given value is acceptable is not checked on
      // this side.
      args.setRtype(rtype);
      sendBase("adReport", args);
    }

    /**
     * Same read pattern as every other recv_ method. A reply that lacks success ends in the
     * exception below instead of returning.
     */
    public AckBeen recv_adReport() throws org.apache.thrift.TException
    {
      IServices$adReport_result result = new IServices$adReport_result();
      receiveBase(result, "adReport");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "adReport failed: unknown result");
    }

    /**
     * A header-only request whose reply carries the list of AdBean.
     */
    public List<AdBean> adlist(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_adlist(headBeen);
      return recv_adlist();
    }

    public void send_adlist(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$adlist_args args = new IServices$adlist_args();
      args.setHeadBeen(headBeen);
      // Once sendBase returns, the request has been written and the transport flushed. A failure
      // after this point occurs while reading the reply.
      sendBase("adlist", args);
    }

    /**
     * If the header was rejected, the way that rejection shows up depends on the server. This
     * client only distinguishes a set success field from everything else.
     */
    public List<AdBean> recv_adlist() throws org.apache.thrift.TException
    {
      IServices$adlist_result result = new IServices$adlist_result();
      receiveBase(result, "adlist");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "adlist failed: unknown result");
    }

    /**
     * No HeadBeen is sent. name and pwd are the entire request and are written as the strings
     * passed in, with no transformation in this client.
     */
    public AckBeen adminlogin(String name, String pwd) throws org.apache.thrift.TException
    {
      send_adminlogin(name, pwd);
      return recv_adminlogin();
    }

    public void send_adminlogin(String name, String pwd) throws org.apache.thrift.TException
    {
      IServices$adminlogin_args args = new IServices$adminlogin_args();
      args.setName(name);
      args.setPwd(pwd);
      // The operation name adminlogin is paired with the args type IServices$adminlogin_args.
      // Changing either one alone would send a struct the server does not expect for that name.
      sendBase("adminlogin", args);
    }

    /**
     * Returns an AckBeen, the same reply type used by many other operations here. Callers must
     * look inside it to tell acceptance from refusal.
     */
    public AckBeen recv_adminlogin() throws org.apache.thrift.TException
    {
      IServices$adminlogin_result result = new IServices$adminlogin_result();
      receiveBase(result, "adminlogin");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "adminlogin failed: unknown result");
    }

    /**
     * flag is forwarded as an opaque string that this client does not interpret. The reply is a
     * single Articles object rather than a bare list.
     */
    public Articles articlelist(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      send_articlelist(headBeen, flag);
      return recv_articlelist();
    }

    public void send_articlelist(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      IServices$articlelist_args args = new IServices$articlelist_args();
      args.setHeadBeen(headBeen);
      args.setFlag(flag);
      // Both the header and flag are set before this send, so the request always carries both
      // fields.
      sendBase("articlelist", args);
    }

    /**
     * An Articles object comes back only when the server filled the success field.
     */
    public Articles recv_articlelist() throws org.apache.thrift.TException
    {
      IServices$articlelist_result result = new IServices$articlelist_result();
      receiveBase(result, "articlelist");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "articlelist failed: unknown result");
    }

    /**
     * tid is an int and aType a short. aType must therefore fit from -32768 to 32767.
     */
    public AckBeen attention(HeadBeen headBeen, int tid, short aType) throws org.apache.thrift.TException
    {
      send_attention(headBeen, tid, aType);
      return recv_attention();
    }

    public void send_attention(HeadBeen headBeen, int tid, short aType) throws org.apache.thrift.TException
    {
      IServices$attention_args args = new IServices$attention_args();
      args.setHeadBeen(headBeen);
      args.setTid(tid);
      args.setAType(aType);
      // The request goes out under the name attention. attentions below is a separate operation
      // with a different argument set.
      sendBase("attention", args);
    }

    public AckBeen recv_attention() throws org.apache.thrift.TException
    {
      IServices$attention_result result = new IServices$attention_result();
      receiveBase(result, "attention");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "attention failed: unknown result");
    }

    /**
     * asType is a short and selects nothing on the client side. It is only copied into the
     * request, and the user list comes back as received.
     */
    public List<UserSimpleBeen> attentions(HeadBeen headBeen, short asType) throws org.apache.thrift.TException
    {
      send_attentions(headBeen, asType);
      return recv_attentions();
    }

    public void send_attentions(HeadBeen headBeen, short asType) throws org.apache.thrift.TException
    {
      IServices$attentions_args args = new IServices$attentions_args();
      args.setHeadBeen(headBeen);
      args.setAsType(asType);
      sendBase("attentions", args);
    }

    /**
     * Returns the list of UserSimpleBeen exactly as receiveBase placed it in the result.
     */
    public List<UserSimpleBeen> recv_attentions() throws org.apache.thrift.TException
    {
      IServices$attentions_result result = new IServices$attentions_result();
      receiveBase(result, "attentions");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "attentions failed: unknown result");
    }

    /**
     * Three fields go out together: the header, the mobile string and the code string, in that
     * setter order.
     */
    public AckBeen authcode(HeadBeen headBeen, String mobile, String code) throws org.apache.thrift.TException
    {
      send_authcode(headBeen, mobile, code);
      return recv_authcode();
    }

    public void send_authcode(HeadBeen headBeen, String mobile, String code) throws org.apache.thrift.TException
    {
      IServices$authcode_args args = new IServices$authcode_args();
      args.setHeadBeen(headBeen);
      args.setMobile(mobile);
      args.setCode(code);
      // The operation name authcode is distinct from authmobile, so these two requests reach
      // different server handlers even though both carry a mobile string.
      sendBase("authcode", args);
    }

    public AckBeen recv_authcode() throws org.apache.thrift.TException
    {
      IServices$authcode_result result = new IServices$authcode_result();
      receiveBase(result, "authcode");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "authcode failed: unknown result");
    }

    /**
     * Sends only the header and the mobile string. The AckBeen reply is the sole outcome visible
     * to the caller.
     */
    public AckBeen authmobile(HeadBeen headBeen, String mobile) throws org.apache.thrift.TException
    {
      send_authmobile(headBeen, mobile);
      return recv_authmobile();
    }

    public void send_authmobile(HeadBeen headBeen, String mobile) throws org.apache.thrift.TException
    {
      IServices$authmobile_args args = new IServices$authmobile_args();
      args.setHeadBeen(headBeen);
      args.setMobile(mobile);
      sendBase("authmobile", args);
    }

    public AckBeen recv_authmobile() throws org.apache.thrift.TException
    {
      IServices$authmobile_result result = new IServices$authmobile_result();
      receiveBase(result, "authmobile");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "authmobile failed: unknown result");
    }

    /**
     * aid is a short and answer is a string. Both are copied into the args alongside the header.
     */
    public AckBeen autoanswer(HeadBeen headBeen, short aid, String answer) throws org.apache.thrift.TException
    {
      send_autoanswer(headBeen, aid, answer);
      return recv_autoanswer();
    }

    public void send_autoanswer(HeadBeen headBeen, short aid, String answer) throws org.apache.thrift.TException
    {
      IServices$autoanswer_args args = new IServices$autoanswer_args();
      args.setHeadBeen(headBeen);
      args.setAid(aid);
      args.setAnswer(answer);
      // As with every send here, nothing is read back at this point. The acknowledgement waits in
      // the input stream until recv_autoanswer runs.
      sendBase("autoanswer", args);
    }

    public AckBeen recv_autoanswer() throws org.apache.thrift.TException
    {
      IServices$autoanswer_result result = new IServices$autoanswer_result();
      receiveBase(result, "autoanswer");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "autoanswer failed: unknown result");
    }

    /**
     * The Userinfo is the entire request. No HeadBeen is attached, so any identifying data must
     * travel inside the Userinfo.
     */
    public AckBeen complement(Userinfo userinfo) throws org.apache.thrift.TException
    {
      send_complement(userinfo);
      return recv_complement();
    }

    public void send_complement(Userinfo userinfo) throws org.apache.thrift.TException
    {
      IServices$complement_args args = new IServices$complement_args();
      args.setUserinfo(userinfo);
      // A single field carries the whole Userinfo struct, which the output protocol encodes
      // recursively.
      sendBase("complement", args);
    }

    public AckBeen recv_complement() throws org.apache.thrift.TException
    {
      IServices$complement_result result = new IServices$complement_result();
      receiveBase(result, "complement");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "complement failed: unknown result");
    }

    /**
     * Asks about the user given by uid in the context of the supplied header. The answer is
     * wrapped in an AckBeen rather than a dedicated type.
     */
    public AckBeen contactway(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      send_contactway(headBeen, uid);
      return recv_contactway();
    }

    public void send_contactway(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      IServices$contactway_args args = new IServices$contactway_args();
      args.setHeadBeen(headBeen);
      args.setUid(uid);
      sendBase("contactway", args);
    }

    /**
     * Unlike the list-returning calls, this yields a single AckBeen. A missing success still
     * becomes MISSING_RESULT.
     */
    public AckBeen recv_contactway() throws org.apache.thrift.TException
    {
      IServices$contactway_result result = new IServices$contactway_result();
      receiveBase(result, "contactway");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "contactway failed: unknown result");
    }

    /**
     * The DelPhotoBeen is stored through setDelPhotoBeen as the sole request field.
     */
    public AckBeen delPhoto(DelPhotoBeen delPhotoBeen) throws org.apache.thrift.TException
    {
      send_delPhoto(delPhotoBeen);
      return recv_delPhoto();
    }

    /**
     * The delete request carries no separate header. Anything the server needs to authorise it
     * must already be inside the DelPhotoBeen.
     */
    public void send_delPhoto(DelPhotoBeen delPhotoBeen) throws org.apache.thrift.TException
    {
      IServices$delPhoto_args args = new IServices$delPhoto_args();
      args.setDelPhotoBeen(delPhotoBeen);
      // This flush completes the request. If the connection drops here the exception comes from
      // sendBase, before any reply is awaited.
      sendBase("delPhoto", args);
    }

    public AckBeen recv_delPhoto() throws org.apache.thrift.TException
    {
      IServices$delPhoto_result result = new IServices$delPhoto_result();
      receiveBase(result, "delPhoto");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "delPhoto failed: unknown result");
    }

    /**
     * flag is passed through untouched, and the reply is a DynamicList object rather than a plain
     * java.util.List.
     */
    public DynamicList dynamics(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      send_dynamics(headBeen, flag);
      return recv_dynamics();
    }

    public void send_dynamics(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      IServices$dynamics_args args = new IServices$dynamics_args();
      args.setHeadBeen(headBeen);
      args.setFlag(flag);
      sendBase("dynamics", args);
    }

    /**
     * Reads the DynamicList reply. Any server-raised application error is thrown by receiveBase
     * before the success check.
     */
    public DynamicList recv_dynamics() throws org.apache.thrift.TException
    {
      IServices$dynamics_result result = new IServices$dynamics_result();
      receiveBase(result, "dynamics");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "dynamics failed: unknown result");
    }

    /**
     * The request holds only the header. The operation name alone tells the server which action to
     * take.
     */
    public AckBeen fbShare(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_fbShare(headBeen);
      return recv_fbShare();
    }

    public void send_fbShare(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$fbShare_args args = new IServices$fbShare_args();
      args.setHeadBeen(headBeen);
      sendBase("fbShare", args);
    }

    /**
     * Returns the server's acknowledgement for fbShare.
     */
    public AckBeen recv_fbShare() throws org.apache.thrift.TException
    {
      IServices$fbShare_result result = new IServices$fbShare_result();
      receiveBase(result, "fbShare");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "fbShare failed: unknown result");
    }

    /**
     * The FeedbackBeen becomes the only field of feedback_args.
     */
    public AckBeen feedback(FeedbackBeen feedbackBeen) throws org.apache.thrift.TException
    {
      send_feedback(feedbackBeen);
      return recv_feedback();
    }

    /**
     * Only the FeedbackBeen is written. No header travels with it.
     */
    public void send_feedback(FeedbackBeen feedbackBeen) throws org.apache.thrift.TException
    {
      IServices$feedback_args args = new IServices$feedback_args();
      args.setFeedbackBeen(feedbackBeen);
      // Sent under the name feedback, which must match the server's handler name for the
      // FeedbackBeen request.
      sendBase("feedback", args);
    }

    public AckBeen recv_feedback() throws org.apache.thrift.TException
    {
      IServices$feedback_result result = new IServices$feedback_result();
      receiveBase(result, "feedback");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "feedback failed: unknown result");
    }

    /**
     * The header plus a mobile string form the request. The client reads back only an AckBeen.
     */
    public AckBeen findpwd(HeadBeen headBeen, String mobile) throws org.apache.thrift.TException
    {
      send_findpwd(headBeen, mobile);
      return recv_findpwd();
    }

    public void send_findpwd(HeadBeen headBeen, String mobile) throws org.apache.thrift.TException
    {
      IServices$findpwd_args args = new IServices$findpwd_args();
      args.setHeadBeen(headBeen);
      args.setMobile(mobile);
      sendBase("findpwd", args);
    }

    public AckBeen recv_findpwd() throws org.apache.thrift.TException
    {
      IServices$findpwd_result result = new IServices$findpwd_result();
      receiveBase(result, "findpwd");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "findpwd failed: unknown result");
    }

    /**
     * A header-only request that returns the list of UserSimpleBeen stored in the reply.
     */
    public List<UserSimpleBeen> friends(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_friends(headBeen);
      return recv_friends();
    }

    public void send_friends(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$friends_args args = new IServices$friends_args();
      args.setHeadBeen(headBeen);
      sendBase("friends", args);
    }

    /**
     * Like every list-returning receive here, this returns the list from the result struct
     * directly.
     */
    public List<UserSimpleBeen> recv_friends() throws org.apache.thrift.TException
    {
      IServices$friends_result result = new IServices$friends_result();
      receiveBase(result, "friends");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "friends failed: unknown result");
    }

    /**
     * gearch, nearby, nearbyusers and recommend each send one GearchBeen and read a
     * List<UserSimpleBeen>. They differ only in the operation name the server dispatches on.
     */
    public List<UserSimpleBeen> gearch(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      send_gearch(gearchBeen);
      return recv_gearch();
    }

    public void send_gearch(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      IServices$gearch_args args = new IServices$gearch_args();
      // The GearchBeen is the sole field, so no separate HeadBeen accompanies this search request.
      args.setGearchBeen(gearchBeen);
      sendBase("gearch", args);
    }

    public List<UserSimpleBeen> recv_gearch() throws org.apache.thrift.TException
    {
      IServices$gearch_result result = new IServices$gearch_result();
      receiveBase(result, "gearch");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "gearch failed: unknown result");
    }

    /**
     * Fetches one user's data for the given uid. The reply type is UserBeen, the fuller record,
     * not UserSimpleBeen.
     */
    public UserBeen getUserinfo(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      send_getUserinfo(headBeen, uid);
      return recv_getUserinfo();
    }

    public void send_getUserinfo(HeadBeen headBeen, int uid) throws org.apache.thrift.TException
    {
      IServices$getUserinfo_args args = new IServices$getUserinfo_args();
      args.setHeadBeen(headBeen);
      args.setUid(uid);
      sendBase("getUserinfo", args);
    }

    /**
     * Returns the UserBeen when present. A reply without it throws instead of handing back an
     * empty object.
     */
    public UserBeen recv_getUserinfo() throws org.apache.thrift.TException
    {
      IServices$getUserinfo_result result = new IServices$getUserinfo_result();
      receiveBase(result, "getUserinfo");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getUserinfo failed: unknown result");
    }

    /**
     * sendType and msgid are both shorts, so each is limited to -32768 through 32767 on the wire.
     */
    public AckBeen groupsend(HeadBeen headBeen, short sendType, short msgid) throws org.apache.thrift.TException
    {
      send_groupsend(headBeen, sendType, msgid);
      return recv_groupsend();
    }

    public void send_groupsend(HeadBeen headBeen, short sendType, short msgid) throws org.apache.thrift.TException
    {
      IServices$groupsend_args args = new IServices$groupsend_args();
      args.setHeadBeen(headBeen);
      args.setSendType(sendType);
      args.setMsgid(msgid);
      // The three fields go out in one message. The server's acknowledgement is read only when
      // recv_groupsend is called.
      sendBase("groupsend", args);
    }

    public AckBeen recv_groupsend() throws org.apache.thrift.TException
    {
      IServices$groupsend_result result = new IServices$groupsend_result();
      receiveBase(result, "groupsend");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "groupsend failed: unknown result");
    }

    /**
     * Uses a bare session string in place of a HeadBeen. That string is the entire request.
     */
    public AckBeen hasPics(String session) throws org.apache.thrift.TException
    {
      send_hasPics(session);
      return recv_hasPics();
    }

    public void send_hasPics(String session) throws org.apache.thrift.TException
    {
      IServices$hasPics_args args = new IServices$hasPics_args();
      args.setSession(session);
      // Sent under the name hasPics. The AckBeen reply is the only result the caller sees.
      sendBase("hasPics", args);
    }

    public AckBeen recv_hasPics() throws org.apache.thrift.TException
    {
      IServices$hasPics_result result = new IServices$hasPics_result();
      receiveBase(result, "hasPics");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "hasPics failed: unknown result");
    }

    /**
     * The ImpeachBeen is the whole request, with no header beside it.
     */
    public AckBeen impeach(ImpeachBeen impeachBeen) throws org.apache.thrift.TException
    {
      send_impeach(impeachBeen);
      return recv_impeach();
    }

    public void send_impeach(ImpeachBeen impeachBeen) throws org.apache.thrift.TException
    {
      IServices$impeach_args args = new IServices$impeach_args();
      args.setImpeachBeen(impeachBeen);
      // Writes and flushes the report request. Reading the acknowledgement is left to
      // recv_impeach.
      sendBase("impeach", args);
    }

    public AckBeen recv_impeach() throws org.apache.thrift.TException
    {
      IServices$impeach_result result = new IServices$impeach_result();
      receiveBase(result, "impeach");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "impeach failed: unknown result");
    }

    /**
     * The same header-and-flag request shape as articlelist and dynamics. Only the operation name
     * and the reply type, InteractList, differ.
     */
    public InteractList interact(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      send_interact(headBeen, flag);
      return recv_interact();
    }

    public void send_interact(HeadBeen headBeen, String flag) throws org.apache.thrift.TException
    {
      IServices$interact_args args = new IServices$interact_args();
      args.setHeadBeen(headBeen);
      args.setFlag(flag);
      sendBase("interact", args);
    }

    /**
     * Returns the InteractList from the reply, or throws MISSING_RESULT when success is absent.
     */
    public InteractList recv_interact() throws org.apache.thrift.TException
    {
      IServices$interact_result result = new IServices$interact_result();
      receiveBase(result, "interact");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "interact failed: unknown result");
    }

    /**
     * id is a short here, while popupLayerBeen and wxShare take an int id. A value above 32767
     * cannot be passed to this call without wrapping.
     */
    public List<ItemBeen> itemList(HeadBeen headBeen, short id) throws org.apache.thrift.TException
    {
      send_itemList(headBeen, id);
      return recv_itemList();
    }

    public void send_itemList(HeadBeen headBeen, short id) throws org.apache.thrift.TException
    {
      IServices$itemList_args args = new IServices$itemList_args();
      args.setHeadBeen(headBeen);
      args.setId(id);
      sendBase("itemList", args);
    }

    /**
     * Returns the List<ItemBeen> exactly as decoded into the result.
     */
    public List<ItemBeen> recv_itemList() throws org.apache.thrift.TException
    {
      IServices$itemList_result result = new IServices$itemList_result();
      receiveBase(result, "itemList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "itemList failed: unknown result");
    }

    /**
     * The Like argument is stored through setL, as field l of like_args.
     */
    public AckBeen like(Like l) throws org.apache.thrift.TException
    {
      send_like(l);
      return recv_like();
    }

    /**
     * Writes only the Like value. No HeadBeen is part of this request.
     */
    public void send_like(Like l) throws org.apache.thrift.TException
    {
      IServices$like_args args = new IServices$like_args();
      args.setL(l);
      // The operation name like pairs with IServices$like_args. Both must agree with the server
      // side for the call to be dispatched.
      sendBase("like", args);
    }

    public AckBeen recv_like() throws org.apache.thrift.TException
    {
      IServices$like_result result = new IServices$like_result();
      receiveBase(result, "like");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "like failed: unknown result");
    }

    /**
     * login and login3 differ only in their request bean. Both read a ReqLogin reply.
     */
    public ReqLogin login(LoginBeen loginBeen) throws org.apache.thrift.TException
    {
      send_login(loginBeen);
      return recv_login();
    }

    public void send_login(LoginBeen loginBeen) throws org.apache.thrift.TException
    {
      IServices$login_args args = new IServices$login_args();
      args.setLoginBeen(loginBeen);
      // Writes the login request. Its ReqLogin answer is read only by the recv_login call that
      // follows.
      sendBase("login", args);
    }

    public ReqLogin recv_login() throws org.apache.thrift.TException
    {
      IServices$login_result result = new IServices$login_result();
      receiveBase(result, "login");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "login failed: unknown result");
    }

    /**
     * Carries a Login3Been instead of a LoginBeen, under the separate operation name login3.
     */
    public ReqLogin login3(Login3Been login3Been) throws org.apache.thrift.TException
    {
      send_login3(login3Been);
      return recv_login3();
    }

    public void send_login3(Login3Been login3Been) throws org.apache.thrift.TException
    {
      IServices$login3_args args = new IServices$login3_args();
      args.setLogin3Been(login3Been);
      sendBase("login3", args);
    }

    /**
     * Returns the ReqLogin from the login3 reply, the same type that recv_login yields.
     */
    public ReqLogin recv_login3() throws org.apache.thrift.TException
    {
      IServices$login3_result result = new IServices$login3_result();
      receiveBase(result, "login3");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "login3 failed: unknown result");
    }

    /**
     * type and extra are both shorts sent beside the header. The reply is a LuckyDraw object.
     */
    public LuckyDraw luckyDraw(HeadBeen headBeen, short type, short extra) throws org.apache.thrift.TException
    {
      send_luckyDraw(headBeen, type, extra);
      return recv_luckyDraw();
    }

    public void send_luckyDraw(HeadBeen headBeen, short type, short extra) throws org.apache.thrift.TException
    {
      IServices$luckyDraw_args args = new IServices$luckyDraw_args();
      args.setHeadBeen(headBeen);
      args.setType(type);
      args.setExtra(extra);
      // All three fields are set before sending, so the request always includes type and extra,
      // even when they are zero.
      sendBase("luckyDraw", args);
    }

    public LuckyDraw recv_luckyDraw() throws org.apache.thrift.TException
    {
      IServices$luckyDraw_result result = new IServices$luckyDraw_result();
      receiveBase(result, "luckyDraw");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "luckyDraw failed: unknown result");
    }

    /**
     * Sends the header and a short type, and reads back a LuckyDrawUsers object.
     */
    public LuckyDrawUsers luckyDrawList(HeadBeen headBeen, short type) throws org.apache.thrift.TException
    {
      send_luckyDrawList(headBeen, type);
      return recv_luckyDrawList();
    }

    public void send_luckyDrawList(HeadBeen headBeen, short type) throws org.apache.thrift.TException
    {
      IServices$luckyDrawList_args args = new IServices$luckyDrawList_args();
      args.setHeadBeen(headBeen);
      args.setType(type);
      sendBase("luckyDrawList", args);
    }

    public LuckyDrawUsers recv_luckyDrawList() throws org.apache.thrift.TException
    {
      IServices$luckyDrawList_result result = new IServices$luckyDrawList_result();
      receiveBase(result, "luckyDrawList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "luckyDrawList failed: unknown result");
    }

    /**
     * The Marryhelper type is both sent and returned. The returned object is decoded from the
     * reply, not the mh instance passed in, and mhType travels as a short.
     */
    public Marryhelper marryhelper(HeadBeen headBeen, Marryhelper mh, short mhType) throws org.apache.thrift.TException
    {
      send_marryhelper(headBeen, mh, mhType);
      return recv_marryhelper();
    }

    public void send_marryhelper(HeadBeen headBeen, Marryhelper mh, short mhType) throws org.apache.thrift.TException
    {
      IServices$marryhelper_args args = new IServices$marryhelper_args();
      args.setHeadBeen(headBeen);
      args.setMh(mh);
      args.setMhType(mhType);
      // mh is placed between the header and mhType in the args. The whole struct is encoded in one
      // message.
      sendBase("marryhelper", args);
    }

    public Marryhelper recv_marryhelper() throws org.apache.thrift.TException
    {
      IServices$marryhelper_result result = new IServices$marryhelper_result();
      receiveBase(result, "marryhelper");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "marryhelper failed: unknown result");
    }

    /**
     * doortype is a short copied straight into the request next to the header.
     */
    public AckBeen mldoor(HeadBeen headBeen, short doortype) throws org.apache.thrift.TException
    {
      send_mldoor(headBeen, doortype);
      return recv_mldoor();
    }

    public void send_mldoor(HeadBeen headBeen, short doortype) throws org.apache.thrift.TException
    {
      IServices$mldoor_args args = new IServices$mldoor_args();
      args.setHeadBeen(headBeen);
      args.setDoortype(doortype);
      sendBase("mldoor", args);
    }

    public AckBeen recv_mldoor() throws org.apache.thrift.TException
    {
      IServices$mldoor_result result = new IServices$mldoor_result();
      receiveBase(result, "mldoor");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "mldoor failed: unknown result");
    }

    /**
     * A header-only request acknowledged with an AckBeen.
     */
    public AckBeen mobileMM(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_mobileMM(headBeen);
      return recv_mobileMM();
    }

    public void send_mobileMM(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$mobileMM_args args = new IServices$mobileMM_args();
      args.setHeadBeen(headBeen);
      sendBase("mobileMM", args);
    }

    public AckBeen recv_mobileMM() throws org.apache.thrift.TException
    {
      IServices$mobileMM_result result = new IServices$mobileMM_result();
      receiveBase(result, "mobileMM");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "mobileMM failed: unknown result");
    }

    /**
     * Sends the search bean and reads a user list back, the same shape as gearch.
     */
    public List<UserSimpleBeen> nearby(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      send_nearby(gearchBeen);
      return recv_nearby();
    }

    public void send_nearby(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      IServices$nearby_args args = new IServices$nearby_args();
      args.setGearchBeen(gearchBeen);
      sendBase("nearby", args);
    }

    public List<UserSimpleBeen> recv_nearby() throws org.apache.thrift.TException
    {
      IServices$nearby_result result = new IServices$nearby_result();
      receiveBase(result, "nearby");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "nearby failed: unknown result");
    }

    /**
     * Sends the same GearchBeen shape under the name nearbyusers and returns the
     * List<UserSimpleBeen> from the reply.
     */
    public List<UserSimpleBeen> nearbyusers(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      send_nearbyusers(gearchBeen);
      return recv_nearbyusers();
    }

    public void send_nearbyusers(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      IServices$nearbyusers_args args = new IServices$nearbyusers_args();
      args.setGearchBeen(gearchBeen);
      sendBase("nearbyusers", args);
    }

    public List<UserSimpleBeen> recv_nearbyusers() throws org.apache.thrift.TException
    {
      IServices$nearbyusers_result result = new IServices$nearbyusers_result();
      receiveBase(result, "nearbyusers");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "nearbyusers failed: unknown result");
    }

    /**
     * ooType and status are both shorts. For example, a status of 1 or 0 fits easily, while any
     * int beyond 32767 would need a wrapping cast.
     */
    public AckBeen offon(HeadBeen headBeen, short ooType, short status) throws org.apache.thrift.TException
    {
      send_offon(headBeen, ooType, status);
      return recv_offon();
    }

    public void send_offon(HeadBeen headBeen, short ooType, short status) throws org.apache.thrift.TException
    {
      IServices$offon_args args = new IServices$offon_args();
      args.setHeadBeen(headBeen);
      args.setOoType(ooType);
      args.setStatus(status);
      // Sent under the name offon. The acknowledgement stays unread on the input side until
      // recv_offon runs.
      sendBase("offon", args);
    }

    public AckBeen recv_offon() throws org.apache.thrift.TException
    {
      IServices$offon_result result = new IServices$offon_result();
      receiveBase(result, "offon");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "offon failed: unknown result");
    }

    /**
     * tid is an int target id sent with the header. onelovecommit, quickAnswer, usebean and zan
     * all use this same header-plus-tid shape.
     */
    public AckBeen onelovecommit(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      send_onelovecommit(headBeen, tid);
      return recv_onelovecommit();
    }

    public void send_onelovecommit(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      IServices$onelovecommit_args args = new IServices$onelovecommit_args();
      args.setHeadBeen(headBeen);
      args.setTid(tid);
      sendBase("onelovecommit", args);
    }

    public AckBeen recv_onelovecommit() throws org.apache.thrift.TException
    {
      IServices$onelovecommit_result result = new IServices$onelovecommit_result();
      receiveBase(result, "onelovecommit");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "onelovecommit failed: unknown result");
    }

    /**
     * A header-only request whose reply is a single OneLoveBeen rather than a list.
     */
    public OneLoveBeen onelovelist(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_onelovelist(headBeen);
      return recv_onelovelist();
    }

    public void send_onelovelist(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$onelovelist_args args = new IServices$onelovelist_args();
      args.setHeadBeen(headBeen);
      sendBase("onelovelist", args);
    }

    public OneLoveBeen recv_onelovelist() throws org.apache.thrift.TException
    {
      IServices$onelovelist_result result = new IServices$onelovelist_result();
      receiveBase(result, "onelovelist");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "onelovelist failed: unknown result");
    }

    /**
     * openType is a short and is the only field besides the header.
     */
    public AckBeen openContact(HeadBeen headBeen, short openType) throws org.apache.thrift.TException
    {
      send_openContact(headBeen, openType);
      return recv_openContact();
    }

    public void send_openContact(HeadBeen headBeen, short openType) throws org.apache.thrift.TException
    {
      IServices$openContact_args args = new IServices$openContact_args();
      args.setHeadBeen(headBeen);
      args.setOpenType(openType);
      sendBase("openContact", args);
    }

    public AckBeen recv_openContact() throws org.apache.thrift.TException
    {
      IServices$openContact_result result = new IServices$openContact_result();
      receiveBase(result, "openContact");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "openContact failed: unknown result");
    }

    /**
     * Sends the header and an openid string, and reads back an Openidinfo.
     */
    public Openidinfo openidinfo(HeadBeen headBeen, String openid) throws org.apache.thrift.TException
    {
      send_openidinfo(headBeen, openid);
      return recv_openidinfo();
    }

    public void send_openidinfo(HeadBeen headBeen, String openid) throws org.apache.thrift.TException
    {
      IServices$openidinfo_args args = new IServices$openidinfo_args();
      args.setHeadBeen(headBeen);
      args.setOpenid(openid);
      sendBase("openidinfo", args);
    }

    public Openidinfo recv_openidinfo() throws org.apache.thrift.TException
    {
      IServices$openidinfo_result result = new IServices$openidinfo_result();
      receiveBase(result, "openidinfo");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "openidinfo failed: unknown result");
    }

    /**
     * Sends the same header and openid as openidinfo plus an imei string, and reads the same
     * Openidinfo type.
     */
    public Openidinfo openidinfo2(HeadBeen headBeen, String openid, String imei) throws org.apache.thrift.TException
    {
      send_openidinfo2(headBeen, openid, imei);
      return recv_openidinfo2();
    }

    public void send_openidinfo2(HeadBeen headBeen, String openid, String imei) throws org.apache.thrift.TException
    {
      IServices$openidinfo2_args args = new IServices$openidinfo2_args();
      args.setHeadBeen(headBeen);
      args.setOpenid(openid);
      args.setImei(imei);
      // The three fields travel in one request under the name openidinfo2, so the server handles
      // it apart from openidinfo.
      sendBase("openidinfo2", args);
    }

    public Openidinfo recv_openidinfo2() throws org.apache.thrift.TException
    {
      IServices$openidinfo2_result result = new IServices$openidinfo2_result();
      receiveBase(result, "openidinfo2");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "openidinfo2 failed: unknown result");
    }

    /**
     * Takes a session string rather than a header. pid is an int, while degree and url are both
     * strings copied unchanged into the request.
     */
    public AckBeen overturnPic(String session, int pid, String degree, String url) throws org.apache.thrift.TException
    {
      send_overturnPic(session, pid, degree, url);
      return recv_overturnPic();
    }

    public void send_overturnPic(String session, int pid, String degree, String url) throws org.apache.thrift.TException
    {
      IServices$overturnPic_args args = new IServices$overturnPic_args();
      args.setSession(session);
      args.setPid(pid);
      args.setDegree(degree);
      args.setUrl(url);
      // Four fields are written in one message, and nothing is read until recv_overturnPic.
      sendBase("overturnPic", args);
    }

    public AckBeen recv_overturnPic() throws org.apache.thrift.TException
    {
      IServices$overturnPic_result result = new IServices$overturnPic_result();
      receiveBase(result, "overturnPic");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "overturnPic failed: unknown result");
    }

    /**
     * A PearchBeen search that returns the same List<UserSimpleBeen> type as the GearchBeen
     * searches, under its own operation name.
     */
    public List<UserSimpleBeen> pearch(PearchBeen pearchBeen) throws org.apache.thrift.TException
    {
      send_pearch(pearchBeen);
      return recv_pearch();
    }

    public void send_pearch(PearchBeen pearchBeen) throws org.apache.thrift.TException
    {
      IServices$pearch_args args = new IServices$pearch_args();
      args.setPearchBeen(pearchBeen);
      sendBase("pearch", args);
    }

    public List<UserSimpleBeen> recv_pearch() throws org.apache.thrift.TException
    {
      IServices$pearch_result result = new IServices$pearch_result();
      receiveBase(result, "pearch");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "pearch failed: unknown result");
    }

    /**
     * Six fields make up the request. The five shorts each hold -32768 to 32767, so a count of 500
     * fits while (short) 33000 would arrive as -32536.
     */
    public List<Picbean> picList(String session, short state, short sex, short ptype, short appid, short count) throws org.apache.thrift.TException
    {
      send_picList(session, state, sex, ptype, appid, count);
      return recv_picList();
    }

    public void send_picList(String session, short state, short sex, short ptype, short appid, short count) throws org.apache.thrift.TException
    {
      IServices$picList_args args = new IServices$picList_args();
      args.setSession(session);
      args.setState(state);
      args.setSex(sex);
      args.setPtype(ptype);
      args.setAppid(appid);
      args.setCount(count);
      // Every field is set before this send, so the server always receives all six values and
      // never has to fill in defaults.
      sendBase("picList", args);
    }

    /**
     * Returns the List<Picbean> from the reply, or throws when no success field came back.
     */
    public List<Picbean> recv_picList() throws org.apache.thrift.TException
    {
      IServices$picList_result result = new IServices$picList_result();
      receiveBase(result, "picList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "picList failed: unknown result");
    }

    /**
     * Takes a GearchBeen like the search calls, but the reply is a List<PopupBeen>.
     */
    public List<PopupBeen> popupLayer(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      send_popupLayer(gearchBeen);
      return recv_popupLayer();
    }

    public void send_popupLayer(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      IServices$popupLayer_args args = new IServices$popupLayer_args();
      // The GearchBeen argument goes in through setPearchBeen, the only field this args struct is
      // given here.
      args.setPearchBeen(gearchBeen);
      sendBase("popupLayer", args);
    }

    public List<PopupBeen> recv_popupLayer() throws org.apache.thrift.TException
    {
      IServices$popupLayer_result result = new IServices$popupLayer_result();
      receiveBase(result, "popupLayer");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "popupLayer failed: unknown result");
    }

    /**
     * Fetches a single PopupBeen by its int id within the context of the header.
     */
    public PopupBeen popupLayerBeen(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      send_popupLayerBeen(headBeen, id);
      return recv_popupLayerBeen();
    }

    public void send_popupLayerBeen(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      IServices$popupLayerBeen_args args = new IServices$popupLayerBeen_args();
      args.setHeadBeen(headBeen);
      args.setId(id);
      sendBase("popupLayerBeen", args);
    }

    public PopupBeen recv_popupLayerBeen() throws org.apache.thrift.TException
    {
      IServices$popupLayerBeen_result result = new IServices$popupLayerBeen_result();
      receiveBase(result, "popupLayerBeen");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "popupLayerBeen failed: unknown result");
    }

    /**
     * Same request shape and reply type as popupLayerBeen. Only the operation name sent to the
     * server differs.
     */
    public PopupBeen popupLayerBeenSingle(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      send_popupLayerBeenSingle(headBeen, id);
      return recv_popupLayerBeenSingle();
    }

    public void send_popupLayerBeenSingle(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      IServices$popupLayerBeenSingle_args args = new IServices$popupLayerBeenSingle_args();
      args.setHeadBeen(headBeen);
      args.setId(id);
      // Uses the name popupLayerBeenSingle, so the server routes this to a handler separate from
      // popupLayerBeen.
      sendBase("popupLayerBeenSingle", args);
    }

    public PopupBeen recv_popupLayerBeenSingle() throws org.apache.thrift.TException
    {
      IServices$popupLayerBeenSingle_result result = new IServices$popupLayerBeenSingle_result();
      receiveBase(result, "popupLayerBeenSingle");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "popupLayerBeenSingle failed: unknown result");
    }

    /**
     * A session string and an int uid form the request. No HeadBeen is sent.
     */
    public AckBeen pubBlack(String session, int uid) throws org.apache.thrift.TException
    {
      send_pubBlack(session, uid);
      return recv_pubBlack();
    }

    public void send_pubBlack(String session, int uid) throws org.apache.thrift.TException
    {
      IServices$pubBlack_args args = new IServices$pubBlack_args();
      args.setSession(session);
      args.setUid(uid);
      sendBase("pubBlack", args);
    }

    public AckBeen recv_pubBlack() throws org.apache.thrift.TException
    {
      IServices$pubBlack_result result = new IServices$pubBlack_result();
      receiveBase(result, "pubBlack");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "pubBlack failed: unknown result");
    }

    /**
     * A header-only request acknowledged by an AckBeen.
     */
    public AckBeen pubInteract(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_pubInteract(headBeen);
      return recv_pubInteract();
    }

    public void send_pubInteract(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$pubInteract_args args = new IServices$pubInteract_args();
      args.setHeadBeen(headBeen);
      sendBase("pubInteract", args);
    }

    public AckBeen recv_pubInteract() throws org.apache.thrift.TException
    {
      IServices$pubInteract_result result = new IServices$pubInteract_result();
      receiveBase(result, "pubInteract");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "pubInteract failed: unknown result");
    }

    /**
     * tid goes out as an int alongside the header, and the reply is the usual AckBeen.
     */
    public AckBeen quickAnswer(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      send_quickAnswer(headBeen, tid);
      return recv_quickAnswer();
    }

    public void send_quickAnswer(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      IServices$quickAnswer_args args = new IServices$quickAnswer_args();
      args.setHeadBeen(headBeen);
      args.setTid(tid);
      sendBase("quickAnswer", args);
    }

    public AckBeen recv_quickAnswer() throws org.apache.thrift.TException
    {
      IServices$quickAnswer_result result = new IServices$quickAnswer_result();
      receiveBase(result, "quickAnswer");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "quickAnswer failed: unknown result");
    }

    /**
     * Sends the GearchBeen under the name recommend and returns the decoded user list.
     */
    public List<UserSimpleBeen> recommend(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      send_recommend(gearchBeen);
      return recv_recommend();
    }

    public void send_recommend(GearchBeen gearchBeen) throws org.apache.thrift.TException
    {
      IServices$recommend_args args = new IServices$recommend_args();
      args.setGearchBeen(gearchBeen);
      sendBase("recommend", args);
    }

    public List<UserSimpleBeen> recv_recommend() throws org.apache.thrift.TException
    {
      IServices$recommend_result result = new IServices$recommend_result();
      receiveBase(result, "recommend");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "recommend failed: unknown result");
    }

    /**
     * The ResetPwd value is the entire request. No separate header is sent.
     */
    public AckBeen resetPwd(ResetPwd rp) throws org.apache.thrift.TException
    {
      send_resetPwd(rp);
      return recv_resetPwd();
    }

    public void send_resetPwd(ResetPwd rp) throws org.apache.thrift.TException
    {
      IServices$resetPwd_args args = new IServices$resetPwd_args();
      args.setRp(rp);
      sendBase("resetPwd", args);
    }

    public AckBeen recv_resetPwd() throws org.apache.thrift.TException
    {
      IServices$resetPwd_result result = new IServices$resetPwd_result();
      receiveBase(result, "resetPwd");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "resetPwd failed: unknown result");
    }

    /**
     * Sends one Rethi value and reads back an AckBeen.
     */
    public AckBeen rethi(Rethi rh) throws org.apache.thrift.TException
    {
      send_rethi(rh);
      return recv_rethi();
    }

    public void send_rethi(Rethi rh) throws org.apache.thrift.TException
    {
      IServices$rethi_args args = new IServices$rethi_args();
      args.setRh(rh);
      sendBase("rethi", args);
    }

    public AckBeen recv_rethi() throws org.apache.thrift.TException
    {
      IServices$rethi_result result = new IServices$rethi_result();
      receiveBase(result, "rethi");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "rethi failed: unknown result");
    }

    /**
     * Writes the Sayhi value as the only field of sayhi_args.
     */
    public AckBeen sayhi(Sayhi sh) throws org.apache.thrift.TException
    {
      send_sayhi(sh);
      return recv_sayhi();
    }

    public void send_sayhi(Sayhi sh) throws org.apache.thrift.TException
    {
      IServices$sayhi_args args = new IServices$sayhi_args();
      args.setSh(sh);
      sendBase("sayhi", args);
    }

    public AckBeen recv_sayhi() throws org.apache.thrift.TException
    {
      IServices$sayhi_result result = new IServices$sayhi_result();
      receiveBase(result, "sayhi");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "sayhi failed: unknown result");
    }

    /**
     * Sends the same Sayhi type as sayhi under the different operation name sayhi2, so the two
     * reach separate handlers.
     */
    public AckBeen sayhi2(Sayhi sh) throws org.apache.thrift.TException
    {
      send_sayhi2(sh);
      return recv_sayhi2();
    }

    public void send_sayhi2(Sayhi sh) throws org.apache.thrift.TException
    {
      IServices$sayhi2_args args = new IServices$sayhi2_args();
      args.setSh(sh);
      sendBase("sayhi2", args);
    }

    public AckBeen recv_sayhi2() throws org.apache.thrift.TException
    {
      IServices$sayhi2_result result = new IServices$sayhi2_result();
      receiveBase(result, "sayhi2");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "sayhi2 failed: unknown result");
    }

    /**
     * The Sendmsg value is the whole request, with no header beside it.
     */
    public AckBeen sendmsg(Sendmsg sm) throws org.apache.thrift.TException
    {
      send_sendmsg(sm);
      return recv_sendmsg();
    }

    public void send_sendmsg(Sendmsg sm) throws org.apache.thrift.TException
    {
      IServices$sendmsg_args args = new IServices$sendmsg_args();
      args.setSm(sm);
      sendBase("sendmsg", args);
    }

    public AckBeen recv_sendmsg() throws org.apache.thrift.TException
    {
      IServices$sendmsg_result result = new IServices$sendmsg_result();
      receiveBase(result, "sendmsg");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "sendmsg failed: unknown result");
    }

    /**
     * A header-only request whose reply is a List<Banner>.
     */
    public List<Banner> showbanners(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_showbanners(headBeen);
      return recv_showbanners();
    }

    public void send_showbanners(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$showbanners_args args = new IServices$showbanners_args();
      args.setHeadBeen(headBeen);
      sendBase("showbanners", args);
    }

    public List<Banner> recv_showbanners() throws org.apache.thrift.TException
    {
      IServices$showbanners_result result = new IServices$showbanners_result();
      receiveBase(result, "showbanners");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "showbanners failed: unknown result");
    }

    /**
     * Takes a session string, an int pid and a short state. state must fit the short range before
     * it is stored.
     */
    public AckBeen submitPic(String session, int pid, short state) throws org.apache.thrift.TException
    {
      send_submitPic(session, pid, state);
      return recv_submitPic();
    }

    public void send_submitPic(String session, int pid, short state) throws org.apache.thrift.TException
    {
      IServices$submitPic_args args = new IServices$submitPic_args();
      args.setSession(session);
      args.setPid(pid);
      args.setState(state);
      sendBase("submitPic", args);
    }

    public AckBeen recv_submitPic() throws org.apache.thrift.TException
    {
      IServices$submitPic_result result = new IServices$submitPic_result();
      receiveBase(result, "submitPic");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "submitPic failed: unknown result");
    }

    /**
     * The whole list is written in one request, so a long list makes one large message rather than
     * several calls.
     */
    public AckBeen submitPics(String session, List<smPicBeans> smpics) throws org.apache.thrift.TException
    {
      send_submitPics(session, smpics);
      return recv_submitPics();
    }

    public void send_submitPics(String session, List<smPicBeans> smpics) throws org.apache.thrift.TException
    {
      IServices$submitPics_args args = new IServices$submitPics_args();
      args.setSession(session);
      // The list is set as a single field next to the session string.
      args.setSmpics(smpics);
      sendBase("submitPics", args);
    }

    public AckBeen recv_submitPics() throws org.apache.thrift.TException
    {
      IServices$submitPics_result result = new IServices$submitPics_result();
      receiveBase(result, "submitPics");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "submitPics failed: unknown result");
    }

    /**
     * Sends an UpgradeBeen and returns a new UpgradeBeen decoded from the reply. The argument
     * passed in is not updated.
     */
    public UpgradeBeen upgrade(UpgradeBeen upgradeBeen) throws org.apache.thrift.TException
    {
      send_upgrade(upgradeBeen);
      return recv_upgrade();
    }

    public void send_upgrade(UpgradeBeen upgradeBeen) throws org.apache.thrift.TException
    {
      IServices$upgrade_args args = new IServices$upgrade_args();
      args.setUpgradeBeen(upgradeBeen);
      sendBase("upgrade", args);
    }

    public UpgradeBeen recv_upgrade() throws org.apache.thrift.TException
    {
      IServices$upgrade_result result = new IServices$upgrade_result();
      receiveBase(result, "upgrade");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "upgrade failed: unknown result");
    }

    /**
     * The whole UploadFileBeen goes in one request message. Nothing here splits or streams it, so
     * its encoded size sets the message size.
     */
    public AckBeen upload(UploadFileBeen uploadFileBeen) throws org.apache.thrift.TException
    {
      send_upload(uploadFileBeen);
      return recv_upload();
    }

    public void send_upload(UploadFileBeen uploadFileBeen) throws org.apache.thrift.TException
    {
      IServices$upload_args args = new IServices$upload_args();
      args.setUploadFileBeen(uploadFileBeen);
      sendBase("upload", args);
    }

    public AckBeen recv_upload() throws org.apache.thrift.TException
    {
      IServices$upload_result result = new IServices$upload_result();
      receiveBase(result, "upload");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "upload failed: unknown result");
    }

    /**
     * Like upload, the MediaBeen travels in a single message under its own operation name,
     * uploadMedia.
     */
    public AckBeen uploadMedia(MediaBeen mediaBeen) throws org.apache.thrift.TException
    {
      send_uploadMedia(mediaBeen);
      return recv_uploadMedia();
    }

    public void send_uploadMedia(MediaBeen mediaBeen) throws org.apache.thrift.TException
    {
      IServices$uploadMedia_args args = new IServices$uploadMedia_args();
      args.setMediaBeen(mediaBeen);
      sendBase("uploadMedia", args);
    }

    public AckBeen recv_uploadMedia() throws org.apache.thrift.TException
    {
      IServices$uploadMedia_result result = new IServices$uploadMedia_result();
      receiveBase(result, "uploadMedia");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "uploadMedia failed: unknown result");
    }

    /**
     * A header plus an int tid, acknowledged with an AckBeen.
     */
    public AckBeen usebean(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      send_usebean(headBeen, tid);
      return recv_usebean();
    }

    public void send_usebean(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      IServices$usebean_args args = new IServices$usebean_args();
      args.setHeadBeen(headBeen);
      args.setTid(tid);
      sendBase("usebean", args);
    }

    public AckBeen recv_usebean() throws org.apache.thrift.TException
    {
      IServices$usebean_result result = new IServices$usebean_result();
      receiveBase(result, "usebean");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "usebean failed: unknown result");
    }

    /**
     * A header-only request returning List<UserSimpleBeen>. visitList below returns VisitBeen
     * entries from the same request shape.
     */
    public List<UserSimpleBeen> visit(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_visit(headBeen);
      return recv_visit();
    }

    public void send_visit(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$visit_args args = new IServices$visit_args();
      args.setHeadBeen(headBeen);
      sendBase("visit", args);
    }

    public List<UserSimpleBeen> recv_visit() throws org.apache.thrift.TException
    {
      IServices$visit_result result = new IServices$visit_result();
      receiveBase(result, "visit");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "visit failed: unknown result");
    }

    /**
     * Returns the List<VisitBeen> from the reply. Only the operation name separates this request
     * from visit.
     */
    public List<VisitBeen> visitList(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      send_visitList(headBeen);
      return recv_visitList();
    }

    public void send_visitList(HeadBeen headBeen) throws org.apache.thrift.TException
    {
      IServices$visitList_args args = new IServices$visitList_args();
      args.setHeadBeen(headBeen);
      sendBase("visitList", args);
    }

    public List<VisitBeen> recv_visitList() throws org.apache.thrift.TException
    {
      IServices$visitList_result result = new IServices$visitList_result();
      receiveBase(result, "visitList");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "visitList failed: unknown result");
    }

    /**
     * Sends an int id with the header under the name wxShare.
     */
    public AckBeen wxShare(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      send_wxShare(headBeen, id);
      return recv_wxShare();
    }

    public void send_wxShare(HeadBeen headBeen, int id) throws org.apache.thrift.TException
    {
      IServices$wxShare_args args = new IServices$wxShare_args();
      args.setHeadBeen(headBeen);
      args.setId(id);
      sendBase("wxShare", args);
    }

    public AckBeen recv_wxShare() throws org.apache.thrift.TException
    {
      IServices$wxShare_result result = new IServices$wxShare_result();
      receiveBase(result, "wxShare");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "wxShare failed: unknown result");
    }

    /**
     * pType and oType are ints, while bType is a short and ext is an Extra struct. All five values
     * go out in one request.
     */
    public AckBeen yapOrder(HeadBeen headBeen, int pType, int oType, short bType, Extra ext) throws org.apache.thrift.TException
    {
      send_yapOrder(headBeen, pType, oType, bType, ext);
      return recv_yapOrder();
    }

    public void send_yapOrder(HeadBeen headBeen, int pType, int oType, short bType, Extra ext) throws org.apache.thrift.TException
    {
      IServices$yapOrder_args args = new IServices$yapOrder_args();
      args.setHeadBeen(headBeen);
      args.setPType(pType);
      args.setOType(oType);
      args.setBType(bType);
      args.setExt(ext);
      // Every field, including ext, is set before sending, so the order request always carries all
      // five values.
      sendBase("yapOrder", args);
    }

    public AckBeen recv_yapOrder() throws org.apache.thrift.TException
    {
      IServices$yapOrder_result result = new IServices$yapOrder_result();
      receiveBase(result, "yapOrder");
      if (result.isSetSuccess()) {
        return result.success;
      }
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "yapOrder failed: unknown result");
    }

    /**
     * The last header-plus-tid operation. It follows the same send-then-receive order as every
     * other call on this client.
     */
    public AckBeen zan(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      send_zan(headBeen, tid);
      return recv_zan();
    }

    public void send_zan(HeadBeen headBeen, int tid) throws org.apache.thrift.TException
    {
      IServices$zan_args args = new IServices$zan_args();
      args.setHeadBeen(headBeen);
      args.setTid(tid);
      sendBase("zan", args);
    }

    public AckBeen recv_zan() throws org.apache.thrift.TException
    {
      IServices$zan_result result = new IServices$zan_result();
      receiveBase(result, "zan");
      if (result.isSetSuccess()) {
        return result.success;
      }
      // As in every recv_ method, a reply with no success field surfaces as MISSING_RESULT, naming
      // zan in the message.
      throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "zan failed: unknown result");
    }

  }
