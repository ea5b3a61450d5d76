/*
 * Mutable holder for an account's login data: id, password, nick, head image URL, a short sex code
 * and an auto-login flag, each with a getter and setter.
 */
package cn.quadetra.miliantc.data;

public class LoginIMEIConfig {
	public String mlId ;
	public String pwd ;
	public String nick ;
	public String headurl ;
	public short sex ;
	
	public boolean isAutoLogin ;
	
	public String getMlId() {
		return mlId;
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
	/**
	 * The bean property is autoLogin: isAutoLogin() and setAutoLogin() read and write the field
	 * isAutoLogin.
	 */
	public void setAutoLogin(boolean isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}
	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}
	public void setMlId(String mlId) {
		this.mlId = mlId;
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
