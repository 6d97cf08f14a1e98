// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.rtp.model;

import com.lanteza.wms.vhost.VHost;

// The server's end of the vhost's RTP sessions: ending one has the vhost's WebRTCContext drop it.
public class RTPContext {
	private final VHost vhost;

	public RTPContext(VHost vhost) {
		this.vhost = vhost;
	}

	public void shutdownRTPSession(String sessionId) {
		vhost.getWebRTCContext().shutdownSessionInternal(sessionId);
	}
}
