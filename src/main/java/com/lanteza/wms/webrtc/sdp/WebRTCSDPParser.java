/*
 * Static int-to-text table that takes the text, then the key. Known keys give fixed strings, and
 * any other key returns the text passed in.
 */
package com.lanteza.wms.webrtc.sdp;

// Decoder of the connection type names and log texts of WebRTCUtils.
public class WebRTCSDPParser {
	/**
	 * Returns 3 on every call and takes no input; toString does not read it.
	 */
	public static int toString_2() {
		return 3;
	}

	/**
	 * Keys 3 and -94 both give " (not created)". For example, toString(null, 112) gives "UDP".
	 */
	public static String toString(String text, int key) {
		switch (key) {
		case 112: return "UDP";
		case 145: return "TCP";
		case 4: return "UNKNOWN";
		case 1519: return "WebRTCUtils.createWebRTCREMBNotifier[";
		case 236: return "] no constructor without arguments in REMB notifier class: ";
		case -94: return " (not created)";
		case 117: return "WebRTCUtils.createWebRTCREMBNotifier[";
		case 102: return "] REMB notifier not created: ";
		case 5: return "WebRTCUtils.createWebRTCIceCandidateNotifier[";
		case 67: return "] no constructor without arguments in ICE candidate notifier class: ";
		case 3: return " (not created)";
		case 2867: return "WebRTCUtils.createWebRTCIceCandidateNotifier[";
		case 135: return "] ICE candidate notifier not created: ";
		default: return text;
		}
	}
}
