/*
 * Per-connection WebRTC state: the virtual host and RTP session given at construction, the SDP
 * details, the command request, the certificate, and tunable settings for idle timeout, loss, REMB
 * and FIR handling. Each setting is a plain field with a default and an accessor pair, and nothing
 * here validates a value or acts on it. shutdown() nulls the three notifier fields, so getters
 * called afterwards return null and callers must check for that.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.certificate.CertificateHolderX509;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.vhost.IVHost;
import com.lanteza.wms.webrtc.sdp.WebRTCSDPInfo;

public class WebRTCSession {
	private IVHost vhost = null;
	private RTPSession rtpSession = null;
	/**
	 * Created eagerly, so getSDPInfo() never returns null; there is no setter, so callers fill the
	 * returned object in place.
	 */
	private WebRTCSDPInfo sdpInfo = new WebRTCSDPInfo();
	/**
	 * This class has no getter for it; only setCommandRequest writes it.
	 */
	private WebRTCCommandRequest commandRequest = null;
	private CertificateHolderX509 certificateHolderX509 = null;

	/**
	 * Default 10000; setIdleTimeout stores any int unchanged, including zero and negatives.
	 */
	private int idleTimeout = 10000;
	private boolean idleMonitorStun = false;
	private boolean codecUpdates = true;
	private boolean debugSessions = false;
	private boolean debugMessages = false;

	private IWebRTCLossNotifier lossNotifier = null;
	private long lossNotifierInterval = 2000L;

	private boolean rembEnabled = false;
	private long rembInterval = 10000L;
	/**
	 * Default 20. It is kept apart from rembEnabled, so setting a drop rate does not turn REMB on.
	 */
	private int rembDropRate = 20;
	private IWebRTCRembNotifier rembNotifier = null;

	/**
	 * Default 1; setFIRMessageScheme stores any int without checking it against a set of schemes.
	 */
	private int firMessageScheme = 1;
	private long firMessageInterval = 1000L;
	/**
	 * Default 30, read back through getFIRMessageIntevalThreshold.
	 */
	private long firMessageIntervalThreshold = 30L;

	private IWebRTCStunNotifier stunNotifier = null;

	/**
	 * Only vhost and rtpSession are set here, and every other field keeps its default until its
	 * setter runs. A new session therefore has no notifiers and no certificate.
	 */
	public WebRTCSession(IVHost vhost, RTPSession rtpSession) {
		this.vhost = vhost;
		this.rtpSession = rtpSession;
	}

	// ends the session: the notifiers that it was given are let go, so that none is reached after the end
	public void shutdown() {
		// Settings, the SDP info, the vhost and the RTP session keep their values; only the
		// notifier fields change. A second call finds them already null and changes nothing.
		lossNotifier = null;
		rembNotifier = null;
		stunNotifier = null;
	}

	public WebRTCSDPInfo getSDPInfo() {
		return sdpInfo;
	}

	public void setCommandRequest(WebRTCCommandRequest commandRequest) {
		this.commandRequest = commandRequest;
	}

	public CertificateHolderX509 getCertificateHolderX509() {
		return certificateHolderX509;
	}

	public void setCertificateHolderX509(CertificateHolderX509 certificateHolderX509) {
		this.certificateHolderX509 = certificateHolderX509;
	}

	public int getIdleTimeout() {
		return idleTimeout;
	}

	public void setIdleTimeout(int idleTimeout) {
		this.idleTimeout = idleTimeout;
	}

	public boolean isIdleMonitorStun() {
		return idleMonitorStun;
	}

	public void setIdleMonitorStun(boolean idleMonitorStun) {
		this.idleMonitorStun = idleMonitorStun;
	}

	public boolean isCodecUpdates() {
		return codecUpdates;
	}

	public void setCodecUpdates(boolean codecUpdates) {
		this.codecUpdates = codecUpdates;
	}

	public boolean isDebugSessions() {
		return debugSessions;
	}

	public void setDebugSessions(boolean debugSessions) {
		this.debugSessions = debugSessions;
	}

	public boolean isDebugMessages() {
		return debugMessages;
	}

	public void setDebugMessages(boolean debugMessages) {
		this.debugMessages = debugMessages;
	}

	public IWebRTCLossNotifier getLossNotifier() {
		return lossNotifier;
	}

	/**
	 * Stores the reference as given, null included; shutdown() later clears it.
	 */
	public void setLossNotifier(IWebRTCLossNotifier lossNotifier) {
		this.lossNotifier = lossNotifier;
	}

	public long getLossNotifierInterval() {
		return lossNotifierInterval;
	}

	public void setLossNotifierInterval(long lossNotifierInterval) {
		this.lossNotifierInterval = lossNotifierInterval;
	}

	public boolean isREMBEnabled() {
		return rembEnabled;
	}

	public void setREMBEnabled(boolean rembEnabled) {
		this.rembEnabled = rembEnabled;
	}

	public long getREMBInterval() {
		return rembInterval;
	}

	public void setREMBInterval(long rembInterval) {
		this.rembInterval = rembInterval;
	}

	public int getREMBDropRate() {
		return rembDropRate;
	}

	public void setREMBDropRate(int rembDropRate) {
		this.rembDropRate = rembDropRate;
	}

	public IWebRTCRembNotifier getREMBNotifier() {
		return rembNotifier;
	}

	public void setREMBNotifier(IWebRTCRembNotifier rembNotifier) {
		this.rembNotifier = rembNotifier;
	}

	public int getFIRMessageScheme() {
		return firMessageScheme;
	}

	public void setFIRMessageScheme(int firMessageScheme) {
		this.firMessageScheme = firMessageScheme;
	}

	public long getFIRMessageInterval() {
		return firMessageInterval;
	}

	public void setFIRMessageInterval(long firMessageInterval) {
		this.firMessageInterval = firMessageInterval;
	}

	public long getFIRMessageIntevalThreshold() {
		return firMessageIntervalThreshold;
	}

	public void setFIRMessageIntervalThreshold(long firMessageIntervalThreshold) {
		this.firMessageIntervalThreshold = firMessageIntervalThreshold;
	}

	public IWebRTCStunNotifier getSTUNNotifier() {
		return stunNotifier;
	}

	public void setSTUNNotifier(IWebRTCStunNotifier stunNotifier) {
		this.stunNotifier = stunNotifier;
	}
}
