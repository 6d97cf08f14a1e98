// Stand-in for the media server that hosts the WebRTC module: not the server itself.
package com.lanteza.wms.vhost;

import java.util.ArrayList;

public class HostPortList extends ArrayList<HostPort> {
}
