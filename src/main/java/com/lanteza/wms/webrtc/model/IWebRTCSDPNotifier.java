/*
 * SDP notifier contract: an init() step and the application instance, with no session setter.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.application.IApplicationInstance;

public interface IWebRTCSDPNotifier {
    void init();

    void setApplicationInstance(IApplicationInstance appInstance);
}
