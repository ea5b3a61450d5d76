/*
 * Plain holder of five strings, with no serialization of its own. Only openid has a getter; the
 * other four are set through setters or the public fields.
 */
package cn.quadetra.miliantc.data;

/**
 * The QQ sign-in answer kept for the automatic QQ login.
 */
public class LoginQQConfig {
	public String openid ;
	public String access_token ;
	public String pay_token ;
	public String pf ;
	public String pfkey ;

	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setPay_token(String pay_token) {
		this.pay_token = pay_token;
	}
	public void setPf(String pf) {
		this.pf = pf;
	}
	public void setPfkey(String pfkey) {
		this.pfkey = pfkey;
	}
}
