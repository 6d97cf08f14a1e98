/*
 * Exercises the WebRTCContext that each VHost owns: finding a session from a STUN binding request,
 * the certificate each new session gets after init, the settings addSession reads from the
 * application instance, and shutdown. Tests build state through the vhost's host port list, vhost
 * properties, domain map list and application properties. The certificate tests call init after
 * that setup and before adding sessions. A session is found by the ufrags addSession writes into
 * its SDP info, so the ufrags "La" and "Ra" make a STUN value "La:Ra" name session a. JUnit
 * creates a new instance of the class for each test, so each test starts with a fresh vhost,
 * context and application instance.
 */
package com.lanteza.wms.webrtc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanteza.wms.application.ApplicationInstance;
import com.lanteza.wms.certificate.CertificateHolderX509;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.server.Server;
import com.lanteza.wms.vhost.DomainToKeyStoreMap;
import com.lanteza.wms.vhost.DomainToKeyStoreMapEntry;
import com.lanteza.wms.vhost.HostPort;
import com.lanteza.wms.vhost.HostPortSSLCertificateConfig;
import com.lanteza.wms.vhost.HostPortSSLConfig;
import com.lanteza.wms.vhost.VHost;
import com.lanteza.wms.webrtc.http.HTTPWebRTCExchangeSessionInfo;
import com.lanteza.wms.webrtc.tcpsession.IWebRTCTCPSessionHolder;
import com.lanteza.wms.webrtc.util.WebRTCUtilsTest;

import java.util.Arrays;

import org.junit.Test;

public class WebRTCContextTest {
	/**
	 * The tests expect this keystore to open with the password changeit and hold a key entry whose
	 * subject is CN=localhost.
	 */
	private static final String KEYSTORE = "src/test/resources/webrtc.p12";
	/**
	 * The tests expect this keystore's certificate subject to be CN=*.example.com.
	 */
	private static final String DOMAIN_KEYSTORE = "src/test/resources/domain.p12";

	private final VHost vhost = new VHost();
	/**
	 * Field initializers run in textual order, so vhost already exists here and the context is the
	 * one the vhost owns.
	 */
	private final WebRTCContext context = vhost.getWebRTCContext();
	/**
	 * Every session of a test shares this instance, so properties set on it before addSession are
	 * the ones that session reads.
	 */
	private final ApplicationInstance appInstance = new ApplicationInstance("live", "_definst_");

	/**
	 * A null password gives a port without SSL, and domainMap is the port's domain map path, which
	 * may contain ${name} variables.
	 */
	private HostPort addPort(int port, String keyStorePassword, String domainMap) {
		HostPortSSLConfig sslConfig = keyStorePassword == null ? null
			: new HostPortSSLConfig(new HostPortSSLCertificateConfig(KEYSTORE, keyStorePassword, "PKCS12"), domainMap);
		HostPort hostPort = new HostPort(port, sslConfig);
		// Without this provider a port with a valid keystore still gets no certificate, as port
		// 446 shows below.
		hostPort.getHttpProviders().add(new HTTPWebRTCExchangeSessionInfo());
		vhost.getHostPortsList().add(hostPort);
		return hostPort;
	}

	/**
	 * The port and the domain name are what the context matches against host ports and domain maps
	 * when it picks the session's certificate.
	 */
	private WebRTCSession addSession(String sessionId, int port, String domain) {
		WebRTCCommandRequest commandRequest = new WebRTCCommandRequest();
		commandRequest.sessionId = sessionId;
		commandRequest.setLocalPort(port);
		commandRequest.setOriginalRequestDomainName(domain);
		WebRTCSession session = context.addSession(new RTPSession(sessionId, appInstance), commandRequest);
		// The ufrags are set after addSession on the session's own SDP info, so a later lookup
		// sees "L"+id and "R"+id.
		session.getSDPInfo().sdpHeader.iceInfoLocal.iceUFRAG = "L" + sessionId;
		session.getSDPInfo().sdpHeader.iceInfoRemote.iceUFRAG = "R" + sessionId;
		return session;
	}

	/**
	 * Placing the request at offset 3 in a longer array checks that the context honours the offset
	 * and length arguments. For "Lb:Rb" the 32-byte request sits at indexes 3 to 34 of a 35-byte
	 * array.
	 */
	private IWebRTCTCPSessionHolder find(byte[] request) {
		byte[] data = new byte[request.length + 3];
		System.arraycopy(request, 0, data, 3, request.length);
		return context.createWebRTCTCPSessionHolder(vhost, data, 3, request.length);
	}

	/**
	 * getName gives the RFC 2253 form, such as CN=localhost, which the assertions compare against.
	 */
	private String subject(CertificateHolderX509 certificate) {
		return certificate.getCertificate().getSubjectX500Principal().getName();
	}

	@Test
	public void stunBindingRequestFindsSessionByUsername() {
		// Session a is added first so the lookup has to pick b out of two sessions, not just
		// return the only one.
		addSession("a", 443, null);
		WebRTCSession session = addSession("b", 443, null);
		// Attribute type 6 carries b's local and remote ufrags joined by a colon.
		assertSame(session, find(Server.stunBindingRequest(6, "Lb:Rb")).getWebRTCSession());
		// after an attribute whose length is no multiple of 4
		assertSame(session, find(Server.stunBindingRequest(0x8022, "abcde", 6, "Lb:Rb")).getWebRTCSession());
	}

	@Test
	public void stunRequestWithoutSessionGivesNull() {
		addSession("b", 443, null);
		byte[] request = Server.stunBindingRequest(6, "Lb:Rb");
		// The ufrags are well formed, but no session has the remote ufrag Rx.
		assertNull(find(Server.stunBindingRequest(6, "Lb:Rx")));
		// These are the 20 header bytes only, and their length field still claims 12 bytes of
		// attributes.
		assertNull(find(Arrays.copyOf(request, 20)));
		// For "Lb:Rb" the request is 32 bytes: a 20-byte header, 4 bytes of attribute type and
		// length, 5 value bytes and 3 padding bytes. Cutting it to 28 bytes drops the final value
		// byte, while the header still claims 12 bytes.
		assertNull(find(Arrays.copyOf(request, request.length - 4)));
	}

	@Test
	public void initLoadsCertificatesOfWebRTCPorts() {
		// Ports 443 to 445 carry the WebRTC provider. Only 443 has a keystore that opens: 444 has
		// no SSL and 445 has a password the keystore does not accept.
		addPort(443, "changeit", null);
		addPort(444, null, null);
		addPort(445, "wrong", null);
		// Port 446 has a working keystore but no WebRTC provider.
		vhost.getHostPortsList().add(new HostPort(446, new HostPortSSLConfig(new HostPortSSLCertificateConfig(KEYSTORE, "changeit", "PKCS12"), null)));
		context.init();
		assertEquals("CN=localhost", subject(addSession("a", 443, null).getCertificateHolderX509()));
		// The test expects every port except 443 to leave its session without a certificate.
		for (int port : new int[] {444, 445, 446})
			assertNull(addSession("p" + port, port, null).getCertificateHolderX509());
	}

	@Test
	public void standaloneCertificateServesListedHostPorts() {
		// Neither port has SSL of its own, so any certificate has to come from the standalone
		// properties.
		addPort(443, null, null);
		addPort(8443, null, null);
		vhost.getProperties().setProperty("webrtcStandaloneCertAllow", "true");
		vhost.getProperties().setProperty("webrtcStandaloneCertPath", KEYSTORE);
		vhost.getProperties().setProperty("webrtcStandaloneCertPassword", "changeit");
		vhost.getProperties().setProperty("webrtcStandaloneCertType", "PKCS12");
		// The list mixes host ports that exist (443 and 8443), one that does not (9443) and an
		// entry that is not a number (x). The assertions require x not to stop 8443 after it from
		// being read.
		vhost.getProperties().setProperty("webrtcStandaloneCertPorts", "443,9443,x,8443");
		context.init();
		assertEquals("CN=localhost", subject(addSession("a", 443, null).getCertificateHolderX509()));
		assertEquals("CN=localhost", subject(addSession("b", 8443, null).getCertificateHolderX509()));
		// 9443 is listed, but the vhost has no host port 9443, and the test expects no
		// certificate.
		assertNull(addSession("c", 9443, null).getCertificateHolderX509());
	}

	@Test
	public void domainMapCertificateOverPortCertificate() {
		// The test expects ${maps} to be replaced with the vhost property set on the next line,
		// which turns the path into conf/webrtc, the name the map is stored under.
		addPort(443, "changeit", "${maps}/webrtc");
		vhost.getProperties().setProperty("maps", "conf");
		DomainToKeyStoreMap domainMap = new DomainToKeyStoreMap();
		domainMap.put("*.example.com", new DomainToKeyStoreMapEntry(new HostPortSSLCertificateConfig(DOMAIN_KEYSTORE, "changeit", "PKCS12")));
		vhost.getDomainToKeyStoreMapList().put("conf/webrtc", domainMap);
		context.init();
		assertEquals("CN=*.example.com", subject(addSession("a", 443, "www.example.com").getCertificateHolderX509()));
		// No map entry matches example.org, so the session falls back to the port certificate.
		assertEquals("CN=localhost", subject(addSession("b", 443, "example.org").getCertificateHolderX509()));
		// The domain matches, but port 8080 has no host port, so no certificate is given.
		assertNull(addSession("c", 8080, "www.example.com").getCertificateHolderX509());
	}

	@Test
	public void addSessionReadsApplicationProperties() {
		// This name is read from the general application properties. The later idleTimeout in the
		// WebRTC properties takes over when it is set.
		appInstance.getProperties().setProperty("webrtcIdleTimeout", "5000");
		appInstance.getWebRTCProperties().setProperty("idleMonitorStun", "true");
		appInstance.getWebRTCProperties().setProperty("allowCodecUpdates", "false");
		appInstance.getWebRTCProperties().setProperty("debugSessions", "true");
		appInstance.getWebRTCProperties().setProperty("debugMessages", "true");
		appInstance.getWebRTCProperties().setProperty("lossNotifierClass", WebRTCUtilsTest.Notifier.class.getName());
		appInstance.getWebRTCProperties().setProperty("lossNotifierInterval", "500");
		appInstance.getWebRTCProperties().setProperty("stunNotifierClass", WebRTCUtilsTest.Notifier.class.getName());
		appInstance.getWebRTCProperties().setProperty("rembNotifierClass", WebRTCUtilsTest.Notifier.class.getName());
		appInstance.getWebRTCProperties().setProperty("rembInterval", "700");
		// This older FIR name and firIntervalThreshold are set next to the newer firMessage names.
		// The assertions show that a newer name, where it is set, wins: 20 over 10 here, and later
		// 40 over 100.
		appInstance.getWebRTCProperties().setProperty("firInterval", "100");
		appInstance.getWebRTCProperties().setProperty("firIntervalThreshold", "10");
		appInstance.getWebRTCProperties().setProperty("firMessageIntervalThreshold", "20");
		// The debug log is turned on for the application context that the sessions of this
		// instance share.
		appInstance.getWebRTCApplicationContext().setDebugLog(true);
		WebRTCSession session = addSession("a", 443, null);
		assertEquals(5000, session.getIdleTimeout());
		assertTrue(session.isIdleMonitorStun() && !session.isCodecUpdates() && session.isDebugSessions() && session.isDebugMessages());
		assertNotNull(session.getLossNotifier());
		assertEquals(500L, session.getLossNotifierInterval());
		assertNotNull(session.getSTUNNotifier());
		// REMB settings only when REMB is on
		assertTrue(!session.isREMBEnabled() && session.getREMBNotifier() == null && session.getREMBInterval() == 10000L);
		// 1 is the index of threshold in FIR_MESSAGE_SCHEME, the scheme used when none is named.
		assertEquals(1, session.getFIRMessageScheme());
		assertEquals(100L, session.getFIRMessageInterval());
		assertEquals(20L, session.getFIRMessageIntevalThreshold());

		appInstance.getWebRTCProperties().setProperty("idleTimeout", "7000");
		// Only sessions added after this point see REMB as on; session a keeps the settings it
		// read.
		appInstance.getWebRTCProperties().setProperty("rembEnabled", "true");
		// the decoder table reads the REMB drop rate under the name debugSessions
		appInstance.getWebRTCProperties().setProperty("debugSessions", "30");
		// "interval" has index 0 in FIR_MESSAGE_SCHEME.
		appInstance.getWebRTCProperties().setProperty("firMessageScheme", "interval");
		appInstance.getWebRTCProperties().setProperty("firMessageInterval", "40");
		session = addSession("b", 443, null);
		assertEquals(7000, session.getIdleTimeout());
		assertTrue(session.isREMBEnabled() && session.getREMBNotifier() != null);
		assertEquals(700L, session.getREMBInterval());
		assertEquals(30, session.getREMBDropRate());
		assertEquals(0, session.getFIRMessageScheme());
		assertEquals(40L, session.getFIRMessageInterval());
		// The context can find the session again by the session ID from the command request.
		assertSame(session, context.getSession("b"));
	}

	@Test
	public void shutdownSessionEndsAndForgetsIt() {
		// The STUN notifier is configured so that the test can see it cleared on shutdown.
		appInstance.getWebRTCProperties().setProperty("stunNotifierClass", WebRTCUtilsTest.Notifier.class.getName());
		WebRTCSession session = addSession("a", 443, null);
		WebRTCSession other = addSession("b", 443, null);
		assertSame(session, context.getSession("a"));
		context.shutdownSession("a");
		assertNull(context.getSession("a"));
		// Shutdown also clears the ended session's STUN notifier, not only the context's entry for
		// it.
		assertNull(session.getSTUNNotifier());
		// Ending a does not touch b.
		assertSame(other, context.getSession("b"));
	}
}
