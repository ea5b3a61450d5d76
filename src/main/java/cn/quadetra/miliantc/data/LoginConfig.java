/*
 * Groups login settings: an int platform plus one config object each for the Ml, QQ and Sina
 * logins, all public and also reachable through plain getters and setters.
 */
package cn.quadetra.miliantc.data;

public class LoginConfig {
	
	public int platform ;
	/**
	 * Null until set, so a fresh LoginConfig holds no per-platform config.
	 */
	public LoginMlConfig mlConfig ;
	public LoginQQConfig qqConfig ;
	public LoginSinaConfig sinaConfig ;
	
	public int getPlatform() {
		return platform;
	}
	public LoginMlConfig getMlConfig() {
		return mlConfig;
	}
	public LoginQQConfig getQqConfig() {
		return qqConfig;
	}
	public LoginSinaConfig getSinaConfig() {
		return sinaConfig;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public void setMlConfig(LoginMlConfig mlConfig) {
		this.mlConfig = mlConfig;
	}
	public void setQqConfig(LoginQQConfig qqConfig) {
		this.qqConfig = qqConfig;
	}
	public void setSinaConfig(LoginSinaConfig sinaConfig) {
		this.sinaConfig = sinaConfig;
	}
}
