package com.lanteza.wms.webrtc.util;

import java.util.Arrays;
import java.util.List;

public interface IWebRTCConstants {
	// compared by reference: the value read when no notifier class is named
	String NO_CLASS_DEFINED = "NO_CLASS_DEFINED";

	// index 0: FIR at a fixed interval; index 1 (the default): interval with a threshold
	List<String> FIR_MESSAGE_SCHEME = Arrays.asList("interval", "threshold");
}
