/*
 * Record of one hi entry with its _id, the two user ids uid and tuid, the text content and a
 * timestamp.
 */
package cn.quadetra.miliantc.data;

/**
 * 存在hi表中的数据
 */
public class MlHi {
	/**
	 * These fields are package-private, so code outside this package reaches them only through the
	 * accessors, where getID and setID map to _id.
	 */
	int _id;
	int uid;
	int tuid;
	String content;
	long timestamp;
	
	public String getContent() {
		return content;
	}
	public int getID() {
		return _id;
	}
	public long getTimestamp() {
		return timestamp;
	}
	public int getTuid() {
		return tuid;
	}
	public int getUid() {
		return uid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setID(int _id) {
		this._id = _id;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setTuid(int tuid) {
		this.tuid = tuid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	

}
