// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.application;

public interface IApplication {
	String getName();
}
