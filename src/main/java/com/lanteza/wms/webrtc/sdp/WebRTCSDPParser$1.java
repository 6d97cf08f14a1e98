/*
 * Static lookup that takes the text first and the key second, the reverse of the tables in the
 * model package. A known key gives its fixed string, and any other key gives back the text.
 */
package com.lanteza.wms.webrtc.sdp;

// Decoder of the property names and log texts of WebRTCContext.addSession.
public class WebRTCSDPParser$1 {
	/**
	 * Being static with two parameters, this is an overload, not an override of Object.toString().
	 * For example, toString("x", 38) returns "webrtcIdleTimeout" and toString("x", 0) returns "x".
	 * Keys 109 and 585 both yield "firMessageInterval", so equal texts do not mean equal keys.
	 */
	public static String toString(String text, int key) {
		switch (key) {
		case 38: return "webrtcIdleTimeout";
		case 86: return "idleTimeout";
		case 140: return "idleMonitorStun";
		case 969: return "allowCodecUpdates";
		case 4: return "debugSessions";
		case 5: return "debugMessages";
		case 3: return "lossNotifierClass";
		case 25: return "lossNotifierInterval";
		case 6: return "rembEnabled";
		case 779: return "rembInterval";
		case -23: return "rembNotifierClass";
		case 41: return "firInterval";
		case 109: return "firMessageInterval";
		case 58: return "firIntervalThreshold";
		case 95: return "firMessageIntervalThreshold";
		case 585: return "firMessageInterval";
		case 3025: return "stunNotifierClass";
		case 2585: return "WebRTC idle timeout: ";
		case 49: return " for application: ";
		case 115: return "WebRTC session idleMonitorStun: ";
		case 451: return "WebRTC session debugSessions: ";
		case 42: return "WebRTC session debugMessages: ";
		case -66: return "WebRTC session allowCodecUpdates: ";
		case -11: return "WebRTC session firMessageInterval: ";
		case -1: return "WebRTC session firMessageIntervalThreshold: ";
		case 1161: return "WebRTC session lossNotifierClass: ";
		case 3599: return "WebRTC session lossNotifierInterval: ";
		case 84: return "WebRTC session rembInterval: ";
		case 62: return "WebRTC session rembDropRate: ";
		default: return text;
		}
	}
}
