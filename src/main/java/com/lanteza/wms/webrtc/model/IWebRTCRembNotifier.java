/*
 * Contract for a hook that is given a bitrate, msid and session, and returns a double.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.wms.application.IApplicationInstance;

public interface IWebRTCRembNotifier {
    void init();

    void setApplicationInstance(IApplicationInstance appInstance);

    double onBeforeREMBRequest(long msid, double bitrate, WebRTCSession session);
}
