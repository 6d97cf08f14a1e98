/*
 * Factory contract that builds a TCP session holder from a virtual host and a range of a byte
 * array.
 */
package com.lanteza.wms.webrtc.tcpsession;

import com.lanteza.wms.vhost.IVHost;

public interface IWebRTCTCPSessionFactory {
	IWebRTCTCPSessionHolder createWebRTCTCPSessionHolder(IVHost vhost, byte[] data, int offset, int length);
}
