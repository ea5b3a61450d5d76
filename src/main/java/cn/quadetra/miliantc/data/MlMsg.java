/*
 * Mutable record for one message: a string id, content, sender and receiver ids, type codes, a
 * timestamp, a read flag and click-action data. For voice messages it also holds the media
 * duration, thumbnail, URL, mid and a local-URL flag. All fields are public and also exposed
 * through getters and setters.
 */
package cn.quadetra.miliantc.data;

/**
 * 消息数据
 */
public class MlMsg {
	
	/**
	 * Unlike MlFriend and MlHi, the id here is a String, so an unset id is null rather than 0;
	 * getID and setID read and write it.
	 */
	public String _id;
	public String content;
	public int fromid;
	public int toid;
	public int msgtype;
	public long timestamp;
	/**
	 * Kept as an int flag rather than a boolean, so it defaults to 0.
	 */
	public int isread;
	public int xmppType;
	/**
	 * clickType, clickMsg and clickEvent are stored as given, and nothing in this class interprets
	 * them.
	 */
	public int clickType ;
	public String clickMsg ;
	public String clickEvent ;
	
	// -------语音消息-------
	public long mediaTime;
	public String mediaThumb;
	public String mediaUrl;
	public String mid;
	/**
	 * The bean accessors are isLocalUrl() and setLocalUrl(), which drop the "is" from the field
	 * name.
	 */
	public boolean isLocalUrl;
	
	
	public String getClickEvent() {
		return clickEvent;
	}
	public String getClickMsg() {
		return clickMsg;
	}
	public int getClickType() {
		return clickType;
	}
	public String getContent() {
		return content;
	}
	public int getFromid() {
		return fromid;
	}
	public String getID() {
		return _id;
	}
	public int getIsread() {
		return isread;
	}
	public String getMediaThumb() {
		return mediaThumb;
	}
	public long getMediaTime() {
		return mediaTime;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public String getMid() {
		return mid;
	}
	public int getMsgtype() {
		return msgtype;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public int getToid() {
		return toid;
	}
	public int getXmppType() {
		return xmppType;
	}
	public boolean isLocalUrl() {
		return isLocalUrl;
	}
	public void setClickEvent(String clickEvent) {
		this.clickEvent = clickEvent;
	}
	public void setClickMsg(String clickMsg) {
		this.clickMsg = clickMsg;
	}
	public void setClickType(int clickType) {
		this.clickType = clickType;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setFromid(int fromid) {
		this.fromid = fromid;
	}
	public void setID(String _id) {
		this._id = _id;
	}
	public void setIsread(int isread) {
		this.isread = isread;
	}
	public void setLocalUrl(boolean isLocalUrl) {
		this.isLocalUrl = isLocalUrl;
	}
	public void setMediaThumb(String mediaThumb) {
		this.mediaThumb = mediaThumb;
	}
	public void setMediaTime(long mediaTime) {
		this.mediaTime = mediaTime;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setToid(int toid) {
		this.toid = toid;
	}
	public void setXmppType(int xmppType) {
		this.xmppType = xmppType;
	}
	
	
}
