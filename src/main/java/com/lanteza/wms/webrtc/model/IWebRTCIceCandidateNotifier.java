/*
 * Contract for an ICE candidate notifier: setters hand it the application instance, the RTP
 * session and the WebRTC session, and it has an init() step.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.application.IApplicationInstance;
import com.lanteza.wms.rtp.model.RTPSession;

public interface IWebRTCIceCandidateNotifier {
    void init();

    void setApplicationInstance(IApplicationInstance appInstance);

    void setRTPSession(RTPSession rtpSession);

    void setWebRTCSession(WebRTCSession session);
}
