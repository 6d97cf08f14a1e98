// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

public class HostPortSSLCertificateConfig {
	private String keyStorePath = null;
	private String keyStorePassword = null;
	private String keyStoreType = null;

	public HostPortSSLCertificateConfig() {
	}

	public HostPortSSLCertificateConfig(String keyStorePath, String keyStorePassword, String keyStoreType) {
		this.keyStorePath = keyStorePath;
		this.keyStorePassword = keyStorePassword;
		this.keyStoreType = keyStoreType;
	}

	public String getKeyStorePath() {
		return keyStorePath;
	}

	public String getKeyStorePassword() {
		return keyStorePassword;
	}

	public String getKeyStoreType() {
		return keyStoreType;
	}
}
