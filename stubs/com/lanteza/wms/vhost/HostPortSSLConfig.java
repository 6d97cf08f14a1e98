// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

public class HostPortSSLConfig {
	private final HostPortSSLCertificateConfig certificateConfig;
	private final String domainToKeyStoreMapPathStr;

	public HostPortSSLConfig(HostPortSSLCertificateConfig certificateConfig, String domainToKeyStoreMapPathStr) {
		this.certificateConfig = certificateConfig;
		this.domainToKeyStoreMapPathStr = domainToKeyStoreMapPathStr;
	}

	public HostPortSSLCertificateConfig getCertificateConfig() {
		return certificateConfig;
	}

	public String getDomainToKeyStoreMapPathStr() {
		return domainToKeyStoreMapPathStr;
	}
}
