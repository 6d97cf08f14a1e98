/*
 * Unchecked exception type that adds no fields, constructors or behaviour.
 */
package com.lanteza.wms.webrtc.model;

public class IWebRTCLossNotifier$ArrayOutOfBoundsException extends RuntimeException {}
