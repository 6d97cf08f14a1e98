// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import com.lanteza.wms.application.WMSProperties;
import com.lanteza.wms.rtp.model.RTPContext;

public interface IVHost {
	WMSProperties getProperties();

	HostPortList getHostPortsList();

	RTPContext getRTPContext();

	DomainToKeyStoreMapList getDomainToKeyStoreMapList();
}
