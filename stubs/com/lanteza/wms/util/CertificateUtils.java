// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.util;

import com.lanteza.wms.certificate.CertificateHolderX509;
import com.lanteza.wms.server.Server;
import com.lanteza.wms.vhost.HostPortSSLCertificateConfig;
import com.lanteza.wms.vhost.IVHost;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;

public class CertificateUtils {
	// the first key entry of the keystore; null when it cannot be loaded
	public static CertificateHolderX509 loadCertificateX509(IVHost vhost, HostPortSSLCertificateConfig config) {
		try (InputStream in = new FileInputStream(Server.decodeStorageDir(vhost, config.getKeyStorePath()))) {
			char[] password = config.getKeyStorePassword().toCharArray();
			KeyStore keyStore = KeyStore.getInstance(config.getKeyStoreType());
			keyStore.load(in, password);
			for (String alias : Collections.list(keyStore.aliases())) {
				if (keyStore.isKeyEntry(alias))
					return new CertificateHolderX509((X509Certificate) keyStore.getCertificate(alias), (PrivateKey) keyStore.getKey(alias, password));
			}
		} catch (Exception e) {
		}
		return null;
	}
}
