// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.application;

import java.util.HashMap;
import java.util.Map;

// Named values; an absent name gives back the very default object, a value that does not parse the default.
public class WMSProperties {
	private final Map<String, String> values = new HashMap<String, String>();

	public void setProperty(String name, String value) {
		values.put(name, value);
	}

	public String getPropertyStr(String name, String defaultValue) {
		String value = values.get(name);
		return value == null ? defaultValue : value;
	}

	public boolean getPropertyBoolean(String name, boolean defaultValue) {
		String value = getPropertyStr(name, "").trim();
		if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))
			return Boolean.parseBoolean(value);
		return defaultValue;
	}

	public int getPropertyInt(String name, int defaultValue) {
		long value = getPropertyLong(name, defaultValue);
		return value == (int) value ? (int) value : defaultValue;
	}

	public long getPropertyLong(String name, long defaultValue) {
		try {
			return Long.parseLong(getPropertyStr(name, "").trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
