/*
 * Flat record for one contact entry. It holds the contact's ids and profile (nick, avatar, sex, ad
 * URL), the greeting and unread flags, and a summary of one message with its content, type, read
 * flag, time and unread count. Every field is public and also has a getter and setter. Numeric
 * fields default to 0 and strings to null until set.
 */
package cn.quadetra.miliantc.data;

public class MlFriend {

	public int _id ; 
	public int uid ;

	public String nick;
	public String avator ;
	public int sex ;
	public String adUrl;

	public int hiStatus ; //与当前用户是否打过招呼 0 未打过招呼  1 打过招呼
	public int hasHi ;  //如果该用户给当前用户打过招呼，返回1，如果没有 0
	public int hasMsg ; //如果当前日志还没有读取，则返回1 ，否则0

	public String msgContent ;
	public int msgType ;
	public int msgIsRead ;
	public long msgTime ;
	public int msgUnreadCount ;

	public String getAdUrl() {
		return adUrl;
	}
	public String getAvator() {
		return avator;
	}
	public int getHasHi() {
		return hasHi;
	}
	public int getHasMsg() {
		return hasMsg;
	}
	public int getHiStatus() {
		return hiStatus;
	}
	/**
	 * getID and setID map to the field _id, which is kept apart from uid.
	 */
	public int getID() {
		return _id;
	}
	public int getMsgUnreadCount() {
		return msgUnreadCount;
	}
	/**
	 * The message accessors use lower-case tails (getMsgcontent, getMsgisread, getMsgtime,
	 * getMsgtype) while the fields are camel-cased, so code that binds by accessor name must match
	 * these spellings.
	 */
	public String getMsgcontent() {
		return msgContent;
	}
	public int getMsgisread() {
		return msgIsRead;
	}
	public long getMsgtime() {
		return msgTime;
	}
	public int getMsgtype() {
		return msgType;
	}
	public String getNick() {
		return nick;
	}
	public int getSex() {
		return sex;
	}
	public int getUid() {
		return uid;
	}
	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}
	public void setAvator(String avator) {
		this.avator = avator;
	}
	public void setHasHi(int hasHi) {
		this.hasHi = hasHi;
	}
	public void setHasMsg(int hasMsg) {
		this.hasMsg = hasMsg;
	}
	public void setHiStatus(int hiStatus) {
		this.hiStatus = hiStatus;
	}
	public void setID(int _id) {
		this._id = _id;
	}
	public void setMsgUnreadCount(int msgUnreadCount) {
		this.msgUnreadCount = msgUnreadCount;
	}
	public void setMsgcontent(String msgContent) {
		this.msgContent = msgContent;
	}
	public void setMsgisread(int msgIsRead) {
		this.msgIsRead = msgIsRead;
	}
	public void setMsgtime(long msgTime) {
		this.msgTime = msgTime;
	}
	public void setMsgtype(int msgType) {
		this.msgType = msgType;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}


}
