/*
 * Per-application WebRTC settings holder that carries only a debug-logging flag, off by default.
 */
package com.lanteza.wms.webrtc.model;

public class WebRTCApplicationContext {
	private boolean debugLog = false;

	public boolean isDebugLog() {
		return debugLog;
	}

	public void setDebugLog(boolean debugLog) {
		this.debugLog = debugLog;
	}
}
