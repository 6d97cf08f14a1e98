/*
 * Static lookup from an int key to a fixed text. A known key returns its mapped string, and any
 * other key returns the caller's text.
 */
package com.lanteza.wms.webrtc.model;

// Decoder of the property names, defaults and log texts of WebRTCContext.
public class WebRTCMessageHandler$1 {
	/**
	 * No state is read. For example, equals(27, x) returns "443" for any x, while a key outside
	 * the switch, such as 0, returns x unchanged, null included. Keys 1591 and 3 map to the same
	 * text, so equal texts do not imply equal keys.
	 */
	public static String equals(int key, String text) {
		switch (key) {
		case -17: return "conf/webrtc.jks";
		case 107: return "JKS";
		case 27: return "443";
		case -52: return "UTF-8";
		case 1591: return "webrtcStandaloneCertAllow";
		case 3: return "webrtcStandaloneCertAllow";
		case 285: return "webrtcStandaloneCertPath";
		case 1269: return "webrtcStandaloneCertPassword";
		case 5: return "webrtcStandaloneCertType";
		case 6: return "webrtcStandaloneCertPorts";
		case 80: return "WebRTC standalone certificate for port: ";
		case 351: return "WebRTC standalone certificate: not a host port: ";
		case 1305: return "WebRTC standalone certificate not loaded: ";
		case 4: return "WebRTC port without SSL config skipped";
		case 165: return "WebRTC certificate loaded for port: ";
		case 83: return "WebRTC certificate not loaded for port: ";
		case 1643: return "WebRTC certificate failed for port: ";
		case 135: return "WebRTC domain certificate failed for port: ";
		case 63: return " session: ";
		default: return text;
		}
	}
}
