/*
 * Event object named by a string key that can carry a payload: an Android Bundle, an int code, two
 * ints, a string and any Object. Each constructor sets the key, and one also sets the bundle.
 * Every other field stays 0 or null until its setter is called.
 */
package cn.quadetra.miliantc.data;

import android.os.Bundle;

public class MyEvent {

	private String key;
	private Bundle bundle; // 传递数据
	private int code;
	private int dataInt1;
	private int dataInt2;
	private String dataStr1;
	private Object dataObject;

	public MyEvent(String key) {
		this.key = key;
	}

	public MyEvent(String key, Bundle data) {
		this.key = key;
		this.bundle = data;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public int getCode() {
		return code;
	}

	public int getDataInt1() {
		return dataInt1;
	}

	public int getDataInt2() {
		return dataInt2;
	}

	public Object getDataObject() {
		return dataObject;
	}

	public String getDataStr1() {
		return dataStr1;
	}

	public String getKey() {
		return this.key;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setDataInt1(int dataInt1) {
		this.dataInt1 = dataInt1;
	}

	public void setDataInt2(int dataInt2) {
		this.dataInt2 = dataInt2;
	}

	/**
	 * Stores the object without a type, so a reader must cast getDataObject() to the type the
	 * sender stored.
	 */
	public void setDataObject(Object dataObject) {
		this.dataObject = dataObject;
	}

	public void setDataStr1(String dataStr1) {
		this.dataStr1 = dataStr1;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
