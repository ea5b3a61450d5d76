package cn.quadetra.miliantc.data;

/**
 * The Weibo account id kept for the automatic Weibo login.
 */
public class LoginSinaConfig {
	public String uid ;

	public String getUid() {
		return uid;
	}
}
