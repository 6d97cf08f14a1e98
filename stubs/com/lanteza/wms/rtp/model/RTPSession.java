// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.rtp.model;

import com.lanteza.wms.application.IApplicationInstance;

public class RTPSession {
	private final String sessionId;
	private final IApplicationInstance appInstance;

	public RTPSession(String sessionId, IApplicationInstance appInstance) {
		this.sessionId = sessionId;
		this.appInstance = appInstance;
	}

	public String getSessionId() {
		return sessionId;
	}

	public IApplicationInstance getAppInstance() {
		return appInstance;
	}
}
