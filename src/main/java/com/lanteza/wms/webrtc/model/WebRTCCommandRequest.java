/*
 * Request data: a public session id field, plus accessors for a local port and a request domain
 * name.
 */
package com.lanteza.wms.webrtc.model;

public class WebRTCCommandRequest {
	/**
	 * This field is read and written directly, while the other two go through accessors.
	 */
	public String sessionId = null;
	/**
	 * Starts at -1, so callers can tell whether a port has been set before they use it.
	 */
	private int localPort = -1;
	private String originalRequestDomainName = null;

	public int getLocalPort() {
		return localPort;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public String getOriginalRequestDomainName() {
		return originalRequestDomainName;
	}

	public void setOriginalRequestDomainName(String originalRequestDomainName) {
		this.originalRequestDomainName = originalRequestDomainName;
	}
}
