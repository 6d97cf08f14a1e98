// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.util;

public class StringUtils {
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
