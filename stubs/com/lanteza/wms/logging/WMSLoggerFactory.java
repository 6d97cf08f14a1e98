// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.logging;

import java.util.logging.Logger;

public class WMSLoggerFactory {
	public static WMSLogger getLogger(Class<?> logClass) {
		return new WMSLogger(Logger.getLogger(logClass == null ? "com.lanteza.wms" : logClass.getName()));
	}
}
