// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.util;

public class BufferUtils {
	// big-endian, unsigned
	public static long byteArrayToInt(byte[] data, int offset, int length) {
		long value = 0;
		for (int i = 0; i < length; i++)
			value = (value << 8) | (data[offset + i] & 0xFF);
		return value;
	}
}
