/*
 * Has the same _id, uid, tuid and timestamp fields as MlHi but no content. Its package-private
 * fields are read outside this package only through the getters.
 */
package cn.quadetra.miliantc.data;

public class MlRetHi {

	int _id;
	int uid;
	int tuid;
	long timestamp;
	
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
