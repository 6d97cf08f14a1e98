// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import java.util.HashMap;

// The vhost's domain maps by name.
public class DomainToKeyStoreMapList extends HashMap<String, DomainToKeyStoreMap> {
	public DomainToKeyStoreMap getMap(String name) {
		return get(name);
	}
}
