/*
 * Int-to-text lookup with the same shape as WebRTCMessageHandler$1: a known key gives a fixed
 * string, and any other key gives back the caller's text.
 */
package com.lanteza.wms.webrtc.model;

// Decoder of the property names and log texts of WebRTCUtils.
public class WebRTCMessageHandler {
	/**
	 * Returns 7 on every call and takes no input; the switch below does not use it.
	 */
	public static int equals() {
		return 7;
	}

	/**
	 * Key first, text second. For example, equals(32, null) gives "firScheme" and equals(1, "a")
	 * gives "a".
	 */
	public static String equals(int key, String text) {
		switch (key) {
		case 32: return "firScheme";
		case -7: return "firMessageScheme";
		case 5: return "WebRTCUtils.createWebRTCLossNotifier[";
		case 18: return "] no constructor without arguments in loss notifier class: ";
		case 58: return " (not created)";
		case -14: return "WebRTCUtils.createWebRTCLossNotifier[";
		case 3: return "] notifier not created: ";
		case 160: return "WebRTCUtils.createWebRTCStunNotifier[";
		case 29: return "WebRTCUtils.createWebRTCStunNotifier[";
		case 6: return "] STUN notifier not created: ";
		case 3599: return "WebRTCUtils.createWebRTCSDPNotifier[";
		case 41: return "] no constructor without arguments in SDP notifier class: ";
		case 65: return " (not created)";
		case 63: return "WebRTCUtils.createWebRTCSDPNotifier[";
		case 4: return "] SDP notifier not created: ";
		default: return text;
		}
	}
}
