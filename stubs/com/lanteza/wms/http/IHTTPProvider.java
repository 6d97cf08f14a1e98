// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.http;

// An HTTP provider of a host port.
public interface IHTTPProvider {
}
