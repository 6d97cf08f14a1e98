/*
 * Contract for a component that gets an application instance and is passed a loss rate per msid
 * and session.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.application.IApplicationInstance;

public interface IWebRTCLossNotifier {
    void init();

    void setApplicationInstance(IApplicationInstance appInstance);

    void onLossNotification(long msid, double lossRate, WebRTCSession session);
}
