// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import com.lanteza.wms.http.IHTTPProvider;

import java.util.ArrayList;
import java.util.List;

public class HostPort {
	private final int port;
	private final HostPortSSLConfig sslConfig;
	private final List<IHTTPProvider> httpProviders = new ArrayList<IHTTPProvider>();

	// sslConfig is null for a port without SSL
	public HostPort(int port, HostPortSSLConfig sslConfig) {
		this.port = port;
		this.sslConfig = sslConfig;
	}

	public int getPort() {
		return port;
	}

	public List<IHTTPProvider> getHttpProviders() {
		return httpProviders;
	}

	public HostPortSSLConfig getSSLConfig() {
		return sslConfig;
	}
}
