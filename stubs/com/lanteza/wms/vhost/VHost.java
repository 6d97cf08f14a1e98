// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import com.lanteza.wms.application.WMSProperties;
import com.lanteza.wms.rtp.model.RTPContext;
import com.lanteza.wms.webrtc.model.WebRTCContext;

// A vhost, with the WebRTCContext that the server creates for it.
public class VHost implements IVHost {
	private final WMSProperties properties = new WMSProperties();
	private final HostPortList hostPorts = new HostPortList();
	private final RTPContext rtpContext = new RTPContext(this);
	private final DomainToKeyStoreMapList domainToKeyStoreMapList = new DomainToKeyStoreMapList();
	private final WebRTCContext webRTCContext = new WebRTCContext(this);

	public WMSProperties getProperties() {
		return properties;
	}

	public HostPortList getHostPortsList() {
		return hostPorts;
	}

	public RTPContext getRTPContext() {
		return rtpContext;
	}

	public DomainToKeyStoreMapList getDomainToKeyStoreMapList() {
		return domainToKeyStoreMapList;
	}

	public WebRTCContext getWebRTCContext() {
		return webRTCContext;
	}
}
