/*
 * STUN notifier contract: an init() step, the application instance and the WebRTC session it
 * serves.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.application.IApplicationInstance;

public interface IWebRTCStunNotifier {
    void init();

    void setApplicationInstance(IApplicationInstance appInstance);

    void setWebRTCSession(WebRTCSession session);
}
