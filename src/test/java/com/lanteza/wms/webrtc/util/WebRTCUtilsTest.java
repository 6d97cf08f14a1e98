/*
 * Checks the static helpers of WebRTCUtils: creating notifiers by class name, choosing the FIR
 * message scheme from properties, naming connection types and copying ICE candidate lists.
 * Notifier implements all five notifier interfaces, so one class name serves every factory. Its
 * init records only whether an application instance was set first, which lets the tests check that
 * each factory passes the instance in before calling init. NotANotifier and NotifierWithArgument
 * are classes that exist but cannot be used, and they are tested next to a name with no class
 * behind it.
 */
package com.lanteza.wms.webrtc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanteza.wms.application.ApplicationInstance;
import com.lanteza.wms.application.IApplicationInstance;
import com.lanteza.wms.application.WMSProperties;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.vhost.VHost;
import com.lanteza.wms.webrtc.model.IWebRTCIceCandidateNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCLossNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCRembNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCSDPNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCStunNotifier;
import com.lanteza.wms.webrtc.model.WebRTCCommandIceCandidate;
import com.lanteza.wms.webrtc.model.WebRTCSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WebRTCUtilsTest {
	public static class Notifier implements IWebRTCRembNotifier, IWebRTCLossNotifier, IWebRTCStunNotifier, IWebRTCIceCandidateNotifier, IWebRTCSDPNotifier {
		/**
		 * These fields are public so the tests can read what each factory passed in.
		 */
		public IApplicationInstance appInstance = null;
		public RTPSession rtpSession = null;
		public WebRTCSession session = null;
		public boolean initialized = false;

		public void init() {
			// This is true only if setApplicationInstance was given a non-null instance before
			// init ran.
			initialized = appInstance != null;
		}

		public void setApplicationInstance(IApplicationInstance appInstance) {
			this.appInstance = appInstance;
		}

		public void setRTPSession(RTPSession rtpSession) {
			this.rtpSession = rtpSession;
		}

		public void setWebRTCSession(WebRTCSession session) {
			this.session = session;
		}

		public double onBeforeREMBRequest(long msid, double bitrate, WebRTCSession session) {
			// Returning the bitrate unchanged leaves any REMB request as it was.
			return bitrate;
		}

		public void onLossNotification(long msid, double lossRate, WebRTCSession session) {
		}
	}

	/**
	 * The class has only a one-argument constructor. The test expects every factory to give null
	 * for it, as it does for a missing class.
	 */
	public static class NotifierWithArgument extends Notifier {
		public NotifierWithArgument(int argument) {
		}
	}

	/**
	 * This class implements none of the notifier interfaces.
	 */
	public static class NotANotifier {
	}

	private final ApplicationInstance appInstance = new ApplicationInstance("live", "_definst_");
	private final RTPSession rtpSession = new RTPSession("a", appInstance);
	/**
	 * The session gets its own fresh VHost, while rtpSession is the one the factories receive.
	 */
	private final WebRTCSession session = new WebRTCSession(new VHost(), rtpSession);

	@Test
	public void notifiersAreCreatedFromClassNames() {
		String name = Notifier.class.getName();
		Notifier remb = (Notifier) WebRTCUtils.createWebRTCREMBNotifier(name, appInstance, rtpSession);
		Notifier loss = (Notifier) WebRTCUtils.createWebRTCLossNotifier(name, appInstance);
		Notifier stun = (Notifier) WebRTCUtils.createWebRTCStunNotifier(name, appInstance, session);
		Notifier candidate = (Notifier) WebRTCUtils.createWebRTCIceCandidateNotifier(name, appInstance, rtpSession, session);
		Notifier sdp = (Notifier) WebRTCUtils.createWebRTCSDPNotifier(name, appInstance);
		assertTrue(remb.initialized && loss.initialized && stun.initialized && candidate.initialized && sdp.initialized);
		assertSame(session, stun.session);
		// Only the ICE candidate factory takes both the RTP session and the WebRTC session, and
		// these assertions check that both arrive unchanged.
		assertSame(rtpSession, candidate.rtpSession);
		assertSame(session, candidate.session);
	}

	@Test
	public void notifierClassesThatCannotServeGiveNull() {
		// The class name is the assertion message, so a failure shows which of the three cases it
		// was.
		for (String name : new String[] {"com.example.Missing", NotANotifier.class.getName(), NotifierWithArgument.class.getName()}) {
			assertNull(name, WebRTCUtils.createWebRTCREMBNotifier(name, appInstance, rtpSession));
			assertNull(name, WebRTCUtils.createWebRTCLossNotifier(name, appInstance));
			assertNull(name, WebRTCUtils.createWebRTCStunNotifier(name, appInstance, session));
			assertNull(name, WebRTCUtils.createWebRTCIceCandidateNotifier(name, appInstance, rtpSession, session));
			assertNull(name, WebRTCUtils.createWebRTCSDPNotifier(name, appInstance));
		}
	}

	@Test
	public void firMessageSchemeByNewerNameThenOlder() {
		WMSProperties properties = new WMSProperties();
		// With neither name set, the result is 1, the index of threshold.
		assertEquals(1, WebRTCUtils.getFIRMessageScheme(properties));
		properties.setProperty("firScheme", "Interval");
		// Case is ignored, so "Interval" gives 0 under the older name firScheme.
		assertEquals(0, WebRTCUtils.getFIRMessageScheme(properties));
		properties.setProperty("firMessageScheme", "THRESHOLD");
		// Once firMessageScheme is set, it wins over firScheme.
		assertEquals(1, WebRTCUtils.getFIRMessageScheme(properties));
		properties.setProperty("firScheme", "threshold");
		properties.setProperty("firMessageScheme", "interval");
		// The newer name still wins when the two names disagree the other way.
		assertEquals(0, WebRTCUtils.getFIRMessageScheme(properties));
		properties.setProperty("firMessageScheme", "sometimes");
		// A value that is not in FIR_MESSAGE_SCHEME gives 1.
		assertEquals(1, WebRTCUtils.getFIRMessageScheme(properties));
	}

	@Test
	public void connectionTypeNames() {
		assertEquals("UDP", WebRTCUtils.returnWebRTCConnectionType(1));
		assertEquals("TCP", WebRTCUtils.returnWebRTCConnectionType(2));
		// A code that is neither 1 nor 2 gives UNKNOWN.
		assertEquals("UNKNOWN", WebRTCUtils.returnWebRTCConnectionType(0));
	}

	@Test
	public void iceCandidatesAreCopied() {
		WebRTCCommandIceCandidate candidate = new WebRTCCommandIceCandidate();
		candidate.setComponentId(1);
		candidate.setFoundation("f1");
		candidate.setIpAddress("127.0.0.1");
		candidate.setPort(5000);
		// The priority is above Integer.MAX_VALUE, so the copy must keep it as a long to compare
		// equal.
		candidate.setPriority(2122260223L);
		candidate.setTransportType("udp");
		candidate.setTypeStr("host");
		// The target list already holds one candidate, so the copy must be appended at index 1 and
		// not replace it.
		List<WebRTCCommandIceCandidate> copied = new ArrayList<WebRTCCommandIceCandidate>(Collections.singletonList(new WebRTCCommandIceCandidate()));
		WebRTCUtils.deepCopyIceCandidateList(Collections.singletonList(candidate), copied);
		WebRTCCommandIceCandidate copy = copied.get(1);
		// The copy has to be a new object, not the source candidate added to the list.
		assertNotSame(candidate, copy);
		// All seven fields are joined into one string, so a single assertion covers every field
		// the copy must carry over.
		assertEquals("1 f1 127.0.0.1 5000 2122260223 udp host", copy.getComponentId() + " " + copy.getFoundation() + " " + copy.getIpAddress() + " "
			+ copy.getPort() + " " + copy.getPriority() + " " + copy.getTransportType() + " " + copy.getTypeStr());
	}
}
