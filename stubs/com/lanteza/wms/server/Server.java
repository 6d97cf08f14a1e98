// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.server;

import com.lanteza.wms.application.ApplicationInstance;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.vhost.HostPort;
import com.lanteza.wms.vhost.HostPortSSLCertificateConfig;
import com.lanteza.wms.vhost.HostPortSSLConfig;
import com.lanteza.wms.vhost.IVHost;
import com.lanteza.wms.vhost.VHost;
import com.lanteza.wms.webrtc.http.HTTPWebRTCExchangeSessionInfo;
import com.lanteza.wms.webrtc.model.WebRTCCommandRequest;
import com.lanteza.wms.webrtc.model.WebRTCContext;
import com.lanteza.wms.webrtc.model.WebRTCSession;
import com.lanteza.wms.webrtc.tcpsession.IWebRTCTCPSessionHolder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
	private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]*)\\}");

	// each ${name} is replaced by the vhost property of that name
	public static String decodeStorageDir(IVHost vhost, String path) {
		Matcher matcher = VARIABLE.matcher(path);
		StringBuffer decoded = new StringBuffer();
		while (matcher.find())
			matcher.appendReplacement(decoded, Matcher.quoteReplacement(vhost.getProperties().getPropertyStr(matcher.group(1), "")));
		matcher.appendTail(decoded);
		return decoded.toString();
	}

	// a STUN binding request with the given attributes (type, value, ...), each padded to 4 bytes
	public static byte[] stunBindingRequest(Object... typesAndValues) {
		ByteBuffer buffer = ByteBuffer.allocate(1024);
		buffer.putShort((short) 1).putShort((short) 0).putInt(0x2112A442).put(new byte[12]);
		for (int i = 0; i < typesAndValues.length; i += 2) {
			byte[] value = ((String) typesAndValues[i + 1]).getBytes(StandardCharsets.UTF_8);
			buffer.putShort(((Integer) typesAndValues[i]).shortValue()).putShort((short) value.length).put(value);
			buffer.position((buffer.position() + 3) & ~3);
		}
		buffer.putShort(2, (short) (buffer.position() - 20));
		return Arrays.copyOf(buffer.array(), buffer.position());
	}

	// arguments: keystore path, keystore password, then name=value WebRTC properties of the application
	public static void main(String[] args) {
		VHost vhost = new VHost();
		HostPort hostPort = new HostPort(443, new HostPortSSLConfig(new HostPortSSLCertificateConfig(args[0], args[1], "PKCS12"), null));
		hostPort.getHttpProviders().add(new HTTPWebRTCExchangeSessionInfo());
		vhost.getHostPortsList().add(hostPort);

		ApplicationInstance appInstance = new ApplicationInstance("live", "_definst_");
		for (int i = 2; i < args.length; i++)
			appInstance.getWebRTCProperties().setProperty(args[i].split("=", 2)[0], args[i].split("=", 2)[1]);
		appInstance.getWebRTCApplicationContext().setDebugLog(true);

		WebRTCContext context = vhost.getWebRTCContext();
		context.init();
		String[] sessionIds = {"session1", "session2"};
		for (String sessionId : sessionIds) {
			WebRTCCommandRequest commandRequest = new WebRTCCommandRequest();
			commandRequest.sessionId = sessionId;
			commandRequest.setLocalPort(443);
			WebRTCSession session = context.addSession(new RTPSession(sessionId, appInstance), commandRequest);
			session.getSDPInfo().sdpHeader.iceInfoLocal.iceUFRAG = "local-" + sessionId;
			session.getSDPInfo().sdpHeader.iceInfoRemote.iceUFRAG = "remote-" + sessionId;
			System.out.println(sessionId + " certificate: "
				+ (session.getCertificateHolderX509() == null ? "none" : session.getCertificateHolderX509().getCertificate().getSubjectX500Principal()));
		}

		byte[] request = stunBindingRequest(6, "local-session2:remote-session2");
		IWebRTCTCPSessionHolder holder = context.createWebRTCTCPSessionHolder(vhost, request, 0, request.length);
		String found = "none";
		for (String sessionId : sessionIds) {
			if (holder != null && holder.getWebRTCSession() == context.getSession(sessionId))
				found = sessionId;
		}
		System.out.println("STUN request local-session2:remote-session2 found: " + found);

		context.shutdownSession("session2");
		System.out.println("after shutdown, session2: " + context.getSession("session2") + ", session1: " + (context.getSession("session1") != null ? "kept" : "gone"));
	}
}
