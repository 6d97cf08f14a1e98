// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import java.util.HashMap;

// Domain to keystore; a key "*.example.com" covers the names one level below example.com.
public class DomainToKeyStoreMap extends HashMap<String, DomainToKeyStoreMapEntry> {
	public DomainToKeyStoreMapEntry findMatch(String domain) {
		DomainToKeyStoreMapEntry entry = get(domain);
		if (entry == null && domain != null && domain.indexOf('.') >= 0)
			entry = get("*" + domain.substring(domain.indexOf('.')));
		return entry;
	}
}
