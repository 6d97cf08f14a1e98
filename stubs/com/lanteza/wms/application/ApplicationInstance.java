// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.application;

import com.lanteza.wms.webrtc.model.WebRTCApplicationContext;

public class ApplicationInstance implements IApplicationInstance {
	private final String name;
	private final IApplication application;
	private final WMSProperties properties = new WMSProperties();
	private final WMSProperties webRTCProperties = new WMSProperties();
	private final WebRTCApplicationContext webRTCApplicationContext = new WebRTCApplicationContext();

	public ApplicationInstance(String applicationName, String name) {
		this.name = name;
		this.application = () -> applicationName;
	}

	public String getName() {
		return name;
	}

	public IApplication getApplication() {
		return application;
	}

	public WMSProperties getProperties() {
		return properties;
	}

	public WMSProperties getWebRTCProperties() {
		return webRTCProperties;
	}

	public WebRTCApplicationContext getWebRTCApplicationContext() {
		return webRTCApplicationContext;
	}
}
