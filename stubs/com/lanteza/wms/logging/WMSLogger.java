// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

// Hands on to java.util.logging.
public class WMSLogger {
	private final Logger logger;

	WMSLogger(Logger logger) {
		this.logger = logger;
	}

	public void info(String message) {
		logger.info(message);
	}

	public void info(String message, Throwable throwable) {
		logger.log(Level.INFO, message, throwable);
	}

	public void warn(String message) {
		logger.warning(message);
	}

	public void warn(String message, Throwable throwable) {
		logger.log(Level.WARNING, message, throwable);
	}

	public void error(String message) {
		logger.severe(message);
	}
}
