// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

public class DomainToKeyStoreMapEntry {
	private final HostPortSSLCertificateConfig certificateConfig;

	public DomainToKeyStoreMapEntry(HostPortSSLCertificateConfig certificateConfig) {
		this.certificateConfig = certificateConfig;
	}

	public HostPortSSLCertificateConfig getCertificateConfig() {
		return certificateConfig;
	}
}
