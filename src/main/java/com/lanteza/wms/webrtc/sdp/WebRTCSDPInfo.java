package com.lanteza.wms.webrtc.sdp;

// The parts of a session's SDP that the module reads; the signalling side fills them.
public class WebRTCSDPInfo {
	public static class ICEInfo {
		public String iceUFRAG = null;
	}

	public static class SDPHeader {
		public ICEInfo iceInfoLocal = new ICEInfo();
		public ICEInfo iceInfoRemote = new ICEInfo();
	}

	public SDPHeader sdpHeader = new SDPHeader();
}
