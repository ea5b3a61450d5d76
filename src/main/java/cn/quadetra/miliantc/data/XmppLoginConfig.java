/*
 * Holds the host, port and domain for an XMPP connection behind getters and setters. The port is a
 * boxed Integer, so it is null until set, and unboxing it to int before then throws.
 */
package cn.quadetra.miliantc.data;

public class XmppLoginConfig {

	private String xmppHost; //host
	private Integer xmppPort ;
	private String domain ;
	
	public String getDomain() {
		return domain;
	}
	public String getXmppHost() {
		return xmppHost;
	}
	public Integer getXmppPort() {
		return xmppPort;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setXmppHost(String xmppHost) {
		this.xmppHost = xmppHost;
	}
	public void setXmppPort(Integer xmppPort) {
		this.xmppPort = xmppPort;
	}
	
	
}
