/*
 * Mutable holder with the same login fields as LoginIMEIConfig plus an isIMEI flag. Every field is
 * public and also exposed through getters and setters.
 */
package cn.quadetra.miliantc.data;

public class LoginMlConfig {

	public boolean isIMEI ;
	public String mlid ;
	public String pwd ;
	public String nick ;
	public String headurl ;
	public short sex ;
	
	public boolean isAutoLogin ;
	
	/**
	 * The id accessor is spelled getMlid, with a lower-case "id", unlike getMlId in
	 * LoginIMEIConfig, so code that binds by name must use this spelling.
	 */
	public String getMlid() {
		return mlid;
	}
	public boolean isIMEI() {
		return isIMEI;
	}
	public String getHeadurl() {
		return headurl;
	}
	public String getNick() {
		return nick;
	}
	public String getPwd() {
		return pwd;
	}
	public short getSex() {
		return sex;
	}
	public boolean isAutoLogin() {
		return isAutoLogin;
	}
	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}
	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
	public void setIMEI(boolean isIMEI) {
		this.isIMEI = isIMEI;
	}
	public void setMlid(String mlid) {
		this.mlid = mlid;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	public void setSex(short sex) {
		this.sex = sex;
	}
}
