// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.application;

import com.lanteza.wms.webrtc.model.WebRTCApplicationContext;

public interface IApplicationInstance {
	String getName();

	IApplication getApplication();

	WMSProperties getProperties();

	WMSProperties getWebRTCProperties();

	WebRTCApplicationContext getWebRTCApplicationContext();
}
