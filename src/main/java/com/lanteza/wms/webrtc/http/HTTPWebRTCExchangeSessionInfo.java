package com.lanteza.wms.webrtc.http;

import com.lanteza.wms.http.IHTTPProvider;

// The HTTP provider of the WebRTC signalling exchange: it marks a host port as a WebRTC port.
public class HTTPWebRTCExchangeSessionInfo implements IHTTPProvider {
}
