/*
 * Fixed pairing of a virtual host and a WebRTC session, set once in the constructor; only the
 * session can be read back.
 */
package com.lanteza.wms.webrtc.tcpsession;

import com.lanteza.wms.vhost.IVHost;
import com.lanteza.wms.webrtc.model.WebRTCSession;

public class WebRTCTCPSessionHolder implements IWebRTCTCPSessionHolder {
	private IVHost vhost = null;
	private WebRTCSession session = null;

	public WebRTCTCPSessionHolder(IVHost vhost, WebRTCSession session) {
		this.vhost = vhost;
		this.session = session;
	}

	@Override
	public WebRTCSession getWebRTCSession() {
		// Returns the constructor's session as passed, which is null if null was given.
		return session;
	}
}
