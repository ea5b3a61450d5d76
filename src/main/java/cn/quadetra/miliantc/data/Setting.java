/*
 * Two notification switches, for messages and for sound, both true on a new instance and changed
 * by direct field writes or the setters.
 */
package cn.quadetra.miliantc.data;

public class Setting {
	
	public boolean msgNotice = true ;
	public boolean soundNotice = true ;
	
	public boolean isMsgNotice() {
		return msgNotice;
	}
	public boolean isSoundNotice() {
		return soundNotice;
	}
	public void setMsgNotice(boolean msgNotice) {
		this.msgNotice = msgNotice;
	}
	public void setSoundNotice(boolean soundNotice) {
		this.soundNotice = soundNotice;
	}


}
