/*
 * Plain holder for one ICE candidate: its component id, foundation, address, port, priority,
 * transport and type text. Numeric fields start at zero and strings at null until a setter runs,
 * and no setter checks its value.
 */
package com.lanteza.wms.webrtc.model;

public class WebRTCCommandIceCandidate {
	private int componentId = 0;
	private String foundation = null;
	private String ipAddress = null;
	/**
	 * Any int is stored, including 0, negatives or values above 65535.
	 */
	private int port = 0;
	/**
	 * This is a long, so values above 2147483647 (the int maximum) fit; ICE priorities are
	 * unsigned 32-bit numbers.
	 */
	private long priority = 0;
	private String transportType = null;
	private String typeStr = null;

	public int getComponentId() {
		return componentId;
	}

	public void setComponentId(int componentId) {
		this.componentId = componentId;
	}

	public String getFoundation() {
		return foundation;
	}

	public void setFoundation(String foundation) {
		this.foundation = foundation;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public long getPriority() {
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	public String getTransportType() {
		return transportType;
	}

	public void setTransportType(String transportType) {
		this.transportType = transportType;
	}

	public String getTypeStr() {
		return typeStr;
	}

	public void setTypeStr(String typeStr) {
		this.typeStr = typeStr;
	}
}
