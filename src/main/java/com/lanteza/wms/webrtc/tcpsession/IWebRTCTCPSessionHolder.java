/*
 * Contract for an object that exposes the WebRTC session it holds.
 */
package com.lanteza.wms.webrtc.tcpsession;

import com.lanteza.wms.webrtc.model.WebRTCSession;

public interface IWebRTCTCPSessionHolder {
	WebRTCSession getWebRTCSession();
}
