// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.certificate;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

// A loaded X.509 certificate and its private key.
public class CertificateHolderX509 {
	private final X509Certificate certificate;
	private final PrivateKey privateKey;

	public CertificateHolderX509(X509Certificate certificate, PrivateKey privateKey) {
		this.certificate = certificate;
		this.privateKey = privateKey;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}
}
