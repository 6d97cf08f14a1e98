/*
 * Keeps, for one virtual host, a registry of WebRTC sessions keyed by RTP session id and a table
 * of X.509 certificates keyed by listening port. init fills the certificate table in one of two
 * ways: from one standalone keystore applied to a listed set of ports, or from each port's own SSL
 * settings where that port carries an HTTPWebRTCExchangeSessionInfo provider. addSession builds a
 * session, attaches the certificate chosen by getSSLCertificate (domain map first, then the port
 * table), applies application properties and registers it. createWebRTCTCPSessionHolder finds a
 * registered session by matching an incoming STUN username against each session's ICE ufrag pair.
 */
package com.lanteza.wms.webrtc.model;

import com.lanteza.util.BufferUtils;
import com.lanteza.util.StringUtils;
import com.lanteza.wms.certificate.CertificateHolderX509;
import com.lanteza.wms.http.IHTTPProvider;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.server.Server;
import com.lanteza.wms.util.CertificateUtils;
import com.lanteza.wms.vhost.DomainToKeyStoreMap;
import com.lanteza.wms.vhost.DomainToKeyStoreMapEntry;
import com.lanteza.wms.vhost.HostPort;
import com.lanteza.wms.vhost.HostPortList;
import com.lanteza.wms.vhost.HostPortSSLCertificateConfig;
import com.lanteza.wms.vhost.IVHost;
import com.lanteza.wms.webrtc.http.HTTPWebRTCExchangeSessionInfo;
import com.lanteza.wms.webrtc.sdp.WebRTCSDPInfo;
import com.lanteza.wms.webrtc.sdp.WebRTCSDPParser$1;
import com.lanteza.wms.webrtc.tcpsession.IWebRTCTCPSessionFactory;
import com.lanteza.wms.webrtc.tcpsession.IWebRTCTCPSessionHolder;
import com.lanteza.wms.webrtc.tcpsession.WebRTCTCPSessionHolder;
import com.lanteza.wms.webrtc.util.IWebRTCConstants;
import com.lanteza.wms.webrtc.util.WebRTCUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebRTCContext implements IWebRTCTCPSessionFactory {
	private static final Class<WebRTCContext> logClass = WebRTCContext.class;
	private static final String EMPTY_STRING = ""; 

	public static final String X509CERTIFICATE_FILENAME = "";
	public static final String X509CERTIFICATE_PASSWORD = "";
	public static final String X509CERTIFICATE_ALIAS = "";
	public static final String X509CERTIFICATE_COMMONNAME = "";
	public static final String X509CERTIFICATE_ORGANIZATION = "";
	public static final String X509CERTIFICATE_CITY = "";
	public static final String X509CERTIFICATE_STATE = "";
	public static final int X509CERTIFICATE_KEYSIZE = 2048;
	public static final int X509CERTIFICATE_DURATION = 7300;

	public static final String STANDALONE_CERT_ALLOW_PROPERTY = "";
	/**
	 * Fallback used when the vhost property is absent; false means certificates come from each
	 * port's own SSL configuration.
	 */
	public boolean STANDALONE_CERT_ALLOW_DEFAULT = false;
	
	public static final String STANDALONE_CERT_PATH_PROPERTY = EMPTY_STRING;
	public String STANDALONE_CERT_PATH_DEFAULT = WebRTCMessageHandler$1.equals(-17, "");
	
	public static final String STANDALONE_CERT_TYPE_PROPERTY = EMPTY_STRING;
	public String STANDALONE_CERT_TYPE_DEFAULT = WebRTCMessageHandler$1.equals(107, "");
	
	public static final String STANDALONE_CERT_PASSWORD_PROPERTY = EMPTY_STRING;
	public String STANDALONE_CERT_PASSWORD_DEFAULT = WebRTCMessageHandler$1.equals(221, "");
	
	public static final String STANDALONE_CERT_PORTS_PROPERTY = EMPTY_STRING;
	public String STANDALONE_CERT_PORTS_DEFAULT = WebRTCMessageHandler$1.equals(27, "");
	
	private IVHost host = null;
	/**
	 * Keyed by rtpSession.getSessionId(); every read and write happens inside sessionLock.
	 */
	private Map<String, WebRTCSession> sessions = new HashMap<String, WebRTCSession>();
	private Object sessionLock = new Object();
	/**
	 * Filled only by loadWebRTCSSLCertificates and read by getCertificateByPort, outside
	 * sessionLock; a later put for the same port replaces the earlier certificate.
	 */
	private Map<Integer, CertificateHolderX509> certificatesByPort = new HashMap<Integer, CertificateHolderX509>();
	private HostPortSSLCertificateConfig sslConfig = new HostPortSSLCertificateConfig();

	public WebRTCContext(IVHost host) {
		this.host = host;
	}

	@Override
	public IWebRTCTCPSessionHolder createWebRTCTCPSessionHolder(IVHost vhost, byte[] data, int offset, int length) {
		String sessionKey = null;
		
		// Positions are relative to offset: a 20-byte message header comes first, and each
		// attribute starts with a 2-byte type and a 2-byte length.
		int MSG_HEADER_SIZE = 20;
		int MSG_ATTRHEADER_SIZE = 4;
		// walk the STUN attributes after the header; attribute type 6 carries the username
		if (length > MSG_HEADER_SIZE) {
			int pos = 0;
			pos += MSG_HEADER_SIZE;
			// The loop runs only while a full attribute header fits, and stops early when a
			// declared value would run past length, so a truncated packet ends parsing instead of
			// reading beyond it.
			while((pos + MSG_ATTRHEADER_SIZE) <= length) {
				
				int attrType = (int)BufferUtils.byteArrayToInt(data, offset + pos, 2);
				pos += 2;
				int attrLength = (int)BufferUtils.byteArrayToInt(data, offset + pos, 2);
				pos += 2;
				if ((pos + attrLength) > length)
					break;

				if (attrType == 6) {
					if (attrLength > 0) {
						byte[] userName = new byte[attrLength];
						System.arraycopy(data, offset+pos, userName, 0, userName.length);
						try {
							// If decoding throws, sessionKey keeps its earlier value; when several
							// type-6 attributes appear, the last one decoded wins.
							sessionKey = new String(userName, WebRTCMessageHandler$1.equals(-52, ""));
						}
						catch(Exception e) {}
					}
				}
				
				// Values are padded to a 4-byte boundary, e.g. attrLength 9 gives rem 3, so pos
				// advances 12 past the value; a length of 8 gives rem 0.
				int rem = 0;
				if ((attrLength % 4) != 0)
					rem = 4 - (attrLength % 4);
				pos += attrLength + rem;
			}
		}

		WebRTCSession session = null;
		if (sessionKey != null) {
			// The sessions are copied under the lock so the matching loop below runs without
			// holding it.
			List<WebRTCSession> matchingList = new ArrayList<WebRTCSession>();

			synchronized (sessionLock) {
				matchingList.addAll(sessions.values());
			}

			Iterator<WebRTCSession> sessionsIter = matchingList.iterator();

			while (sessionsIter.hasNext()) {
				WebRTCSession checkSession = sessionsIter.next();
				WebRTCSDPInfo sdpInfo = checkSession.getSDPInfo();
				String iceKey = null;
				try {
					// The key is the local ufrag, a colon, then the remote ufrag, e.g. "ab" and
					// "cd" give "ab:cd"; a session whose SDP lacks ICE info throws here and is
					// skipped.
					iceKey = new String(sdpInfo.sdpHeader.iceInfoLocal.iceUFRAG.getBytes()) + ":" + new String(sdpInfo.sdpHeader.iceInfoRemote.iceUFRAG.getBytes());
				} 
				catch (Exception e) {}

				if (iceKey != null) {
					// The first session in map iteration order whose key matches is used.
					if (sessionKey.equals(iceKey)) {
						session = checkSession;
						break;
					}
				}
			}
		}
		
		IWebRTCTCPSessionHolder sessionholder = null;
		if (session != null) {
			sessionholder = new WebRTCTCPSessionHolder(vhost, session);
		}
		return sessionholder;
	}

	public void init() {
		loadWebRTCSSLCertificates();
	}
	
	/**
	 * The vhost property read with STANDALONE_CERT_ALLOW_DEFAULT picks between the standalone
	 * branch and the per-port branch; certificates are only ever added to the table, never
	 * cleared.
	 */
	public void loadWebRTCSSLCertificates() {
		HostPortList hostPorts = host.getHostPortsList();

		boolean isStandalone = host.getProperties().getPropertyBoolean(WebRTCMessageHandler$1.equals(1591, ""), STANDALONE_CERT_ALLOW_DEFAULT);
		if (isStandalone) {
			String path = host.getProperties().getPropertyStr(WebRTCMessageHandler$1.equals(285, ""),STANDALONE_CERT_PATH_DEFAULT);
			String password = host.getProperties().getPropertyStr(WebRTCMessageHandler$1.equals(1269, ""),STANDALONE_CERT_PASSWORD_DEFAULT);
			String certType = host.getProperties().getPropertyStr(WebRTCMessageHandler$1.equals(5, ""),STANDALONE_CERT_TYPE_DEFAULT);
			String validPorts = host.getProperties().getPropertyStr(WebRTCMessageHandler$1.equals(6, ""),STANDALONE_CERT_PORTS_DEFAULT);
			// One keystore is loaded once, and the same certificate object is shared by every
			// accepted port.
			HostPortSSLCertificateConfig certificateConfig = new HostPortSSLCertificateConfig(path, password, certType);
			
			CertificateHolderX509 certificate =  CertificateUtils.loadCertificateX509(host, certificateConfig);
			if (certificate != null) {
				try {
					
					// Entries are split on commas and parsed with Integer.valueOf without
					// trimming, so " 443" throws NumberFormatException and is logged and skipped;
					// a null port list throws here and is caught by the outer handler.
					String[] validPortsArray = validPorts.split(",");
					for(int vp = 0; vp < validPortsArray.length; vp++){
						try {
							Integer port = Integer.valueOf(validPortsArray[vp]);
							Boolean validPort = false;
							// A listed port is accepted only if it equals the port of some
							// configured host port; unmatched ports are logged and left out of the
							// table.
							for (int i = 0; i < hostPorts.size(); i++) {
								HostPort hostPort = hostPorts.get(i);
								if (port == hostPort.getPort()) {
									validPort = true;
								}
							}

							if (validPort==true) {
								WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(80, "") + port);
								certificatesByPort.put(port, certificate);
							} else {
								WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(351, "") + port);
							}
							
					    } catch(Exception e) {
					    	WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(285, "") + validPortsArray[vp]);
					    }
					}
				} catch(Exception e) {
					WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(6, "") + validPorts);
				}
			}
			else {
				WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(1305, "") + certificateConfig.getKeyStorePath());
			}
		}
		else {
			// Only ports with an HTTPWebRTCExchangeSessionInfo provider get an entry; a port
			// without SSL config logs a warning, and the continue skips only that provider.
			for (int i = 0; i < hostPorts.size(); i++) {
				HostPort hostPort = hostPorts.get(i);
				
				try {
					for (IHTTPProvider httpProvider : hostPort.getHttpProviders()) {
						if (httpProvider instanceof HTTPWebRTCExchangeSessionInfo) {
							if (hostPort.getSSLConfig() == null) {
								WMSLoggerFactory.getLogger(logClass).warn(WebRTCMessageHandler$1.equals(4, ""));
								continue;
							}

							CertificateHolderX509 certificate =  CertificateUtils.loadCertificateX509(host, hostPort.getSSLConfig().getCertificateConfig());
							if (certificate != null) {
								certificatesByPort.put(hostPort.getPort(), certificate);
								WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(165, "") + hostPort.getPort());
							}
							else {
								WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(83, "") + hostPort.getPort());
							}
						}
					}
				} catch (Exception e) {
					// A failure on one port is logged with its stack trace and the loop moves on
					// to the next port.
					WMSLoggerFactory.getLogger(logClass).info(WebRTCMessageHandler$1.equals(1643, "") + hostPort.getPort(), e);
				}
				
			}
		}
	}

	/**
	 * The certificate is chosen before any properties are read; the property block runs only when
	 * the RTP session has an application instance, and a session with the same RTP id replaces the
	 * old map entry.
	 */
	public WebRTCSession addSession(RTPSession rtpSession, WebRTCCommandRequest commandRequest) {

		WebRTCSession session = new WebRTCSession(host, rtpSession);
		session.setCertificateHolderX509(getSSLCertificate(commandRequest));
		session.setCommandRequest(commandRequest);

		if (rtpSession.getAppInstance() != null) {
			try {
				// The application property (default 10000) is read first and then overridden by
				// the WebRTC property, so the second lookup only sees the first value as its
				// default; the debug line fires only when the result differs from 10000.
				int idleTimeout = rtpSession.getAppInstance().getProperties().getPropertyInt(WebRTCSDPParser$1.toString("", 38), 10000);
				idleTimeout = rtpSession.getAppInstance().getWebRTCProperties().getPropertyInt(WebRTCSDPParser$1.toString("", 86), idleTimeout);
				if (idleTimeout != 10000) {
					if (rtpSession.getAppInstance().getWebRTCApplicationContext().isDebugLog()) {
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 2585) + idleTimeout + WebRTCSDPParser$1.toString("", 49) + rtpSession.getAppInstance().getName());
					}
				}
				session.setIdleTimeout(idleTimeout);

				boolean idleMonitorStun = rtpSession.getAppInstance().getWebRTCProperties().getPropertyBoolean(WebRTCSDPParser$1.toString("", 140), false);
				session.setIdleMonitorStun(idleMonitorStun);

				boolean allowCodecUpdates = rtpSession.getAppInstance().getWebRTCProperties().getPropertyBoolean(WebRTCSDPParser$1.toString("", 969), true);
				session.setCodecUpdates(allowCodecUpdates);
				
				boolean debugSession = rtpSession.getAppInstance().getWebRTCProperties().getPropertyBoolean(WebRTCSDPParser$1.toString("", 4), false);
				session.setDebugSessions(debugSession);

				boolean debugMessages = rtpSession.getAppInstance().getWebRTCProperties().getPropertyBoolean(WebRTCSDPParser$1.toString("", 5), false);
				session.setDebugMessages(debugMessages);

				IWebRTCLossNotifier lossNotifier = null;
				String lossNotifierClassName = rtpSession.getAppInstance().getWebRTCProperties().getPropertyStr(WebRTCSDPParser$1.toString("", 3), IWebRTCConstants.NO_CLASS_DEFINED);
				// This is a reference comparison, so a notifier is built only when the lookup
				// returns an object other than the NO_CLASS_DEFINED default itself.
				if (lossNotifierClassName != IWebRTCConstants.NO_CLASS_DEFINED) {
					lossNotifier = WebRTCUtils.createWebRTCLossNotifier(lossNotifierClassName, rtpSession.getAppInstance());
				}
				// The interval (default 2000) is read only when a loss notifier was actually
				// created.
				if (lossNotifier != null) {
					session.setLossNotifier(lossNotifier);
					long lossNotifierInterval = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 25), 2000L);
					session.setLossNotifierInterval(lossNotifierInterval);
				}
				
				boolean remb = rtpSession.getAppInstance().getWebRTCProperties().getPropertyBoolean(WebRTCSDPParser$1.toString("", 6), false);
				session.setREMBEnabled(remb);
				// Interval (default 10000), drop rate (default 20) and the optional notifier are
				// read only when REMB is enabled.
				if (remb == true) {
					long rembInterval = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 779), 10000L);
					session.setREMBInterval(rembInterval);

					int rembDropRate = rtpSession.getAppInstance().getWebRTCProperties().getPropertyInt(WebRTCSDPParser$1.toString("", 4), 20);
					session.setREMBDropRate(rembDropRate);

					String rembNotifierClassName = rtpSession.getAppInstance().getWebRTCProperties().getPropertyStr(WebRTCSDPParser$1.toString("", -23), IWebRTCConstants.NO_CLASS_DEFINED);
					if (rembNotifierClassName != IWebRTCConstants.NO_CLASS_DEFINED) {
						IWebRTCRembNotifier rembNotifierInstance = WebRTCUtils.createWebRTCREMBNotifier(rembNotifierClassName, rtpSession.getAppInstance(), rtpSession);
						if (rembNotifierInstance != null) {
							session.setREMBNotifier(rembNotifierInstance);
						}
					}
				}

				// Scheme 1 reads an interval and a threshold, each with a fallback pair of
				// properties; scheme 0 reads one interval; any other value leaves both untouched,
				// but the scheme itself is still stored.
				int firMessageScheme = WebRTCUtils.getFIRMessageScheme(rtpSession.getAppInstance().getWebRTCProperties());
				
				if (firMessageScheme == 1) {
					// each value falls back to an older property when the newer one is absent
					long firMessageInterval = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 41), 1000L);
					firMessageInterval = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 109), firMessageInterval);
					session.setFIRMessageInterval(firMessageInterval);

					long firMessageIntervalThreshold = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 58), 30L);
					firMessageIntervalThreshold = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 95), firMessageIntervalThreshold);
					session.setFIRMessageIntervalThreshold(firMessageIntervalThreshold);
				}
				else if (firMessageScheme == 0) {
					long firMessageInterval = rtpSession.getAppInstance().getWebRTCProperties().getPropertyLong(WebRTCSDPParser$1.toString("", 585), 30L);
					session.setFIRMessageInterval(firMessageInterval);
				}
				session.setFIRMessageScheme(firMessageScheme);

				if (rtpSession.getAppInstance().getWebRTCApplicationContext().isDebugLog()) {
					WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 115)+idleMonitorStun);
					WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 451)+debugSession);
					WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 42)+debugMessages);
					WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", -66)+allowCodecUpdates);
					WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 6)+IWebRTCConstants.FIR_MESSAGE_SCHEME.get(firMessageScheme));
					if (firMessageScheme == 1) {
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", -11)+session.getFIRMessageInterval());
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", -1)+session.getFIRMessageIntevalThreshold());
					}
					
					if (session.getLossNotifier() != null) {
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 1161)+session.getLossNotifier().getClass().toString());
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 3599)+session.getLossNotifierInterval());
					}
					
					if (remb == true) {
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 84)+session.getREMBInterval());
						WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 62)+session.getREMBDropRate());
					}
				}
			} catch (Exception e) {
				// Settings applied before the failure stay on the session, later ones are skipped,
				// and the idle timeout is reset to 10000.
				session.setIdleTimeout(10000);
			}

			// This lookup sits outside the try, so an exception here propagates to the caller and
			// the session is not registered.
			String stunNotifierClassName = rtpSession.getAppInstance().getWebRTCProperties().getPropertyStr(WebRTCSDPParser$1.toString("", 3025), IWebRTCConstants.NO_CLASS_DEFINED);
			if (stunNotifierClassName != IWebRTCConstants.NO_CLASS_DEFINED) {
				IWebRTCStunNotifier stunNotifierInstance = WebRTCUtils.createWebRTCStunNotifier(stunNotifierClassName, rtpSession.getAppInstance(), session);
				if (stunNotifierInstance != null) {
					session.setSTUNNotifier(stunNotifierInstance);
				}
			}
		}

		String sessionKey = rtpSession.getSessionId();
		// Registration happens after all configuration, so getSession and the STUN matching loop
		// only see fully configured sessions.
		synchronized (sessionLock) {
			sessions.put(sessionKey, session);
		}

		return session;
	}

	public WebRTCSession getSession(String sessionKey) {
		WebRTCSession session = null;
		synchronized (sessionLock) {
			session = sessions.get(sessionKey);
		}
		return session;
	}

	/**
	 * Delegates to the host's RTP context and does not touch the local map itself; a
	 * NullPointerException from the lookup or the call is swallowed.
	 */
	public void shutdownSession(String sessionKey) {
		try {
			host.getRTPContext().shutdownRTPSession(sessionKey);
		} catch (NullPointerException e) {
		}
	}
	
	/**
	 * Removal happens under the lock and shutdown outside it; a second call with the same key
	 * finds nothing and does nothing.
	 */
	public void shutdownSessionInternal(String sessionKey) {
		WebRTCSession session = null;
		synchronized (sessionLock) {
			session = sessions.remove(sessionKey);
		}

		if (session != null) {
			try {
				session.shutdown();
			} catch (Exception e) {
				WMSLoggerFactory.getLogger(logClass).info(WebRTCSDPParser$1.toString("", 4), e);
			}
		}
	}

	public CertificateHolderX509 getSSLCertificate(WebRTCCommandRequest commandRequest) {
		int port = commandRequest.getLocalPort();

		// Domain-mapped certificates apply only when standalone mode is off; otherwise the port
		// table is used directly.
		boolean isStandalone = host.getProperties().getPropertyBoolean(WebRTCMessageHandler$1.equals(3, ""), STANDALONE_CERT_ALLOW_DEFAULT);
		// domain-mapped certificates apply only when no standalone certificate is configured
		if (isStandalone == false) {
			HostPortList hostPorts = host.getHostPortsList();
			try {
				HostPort hostPort = null;
				// The last host port with a matching number wins; if none matches, hostPort stays
				// null, the next line throws, the error is logged and the port table is used
				// instead.
				for (int i = 0; i < hostPorts.size(); i++) {
					if (hostPorts.get(i).getPort() == port) {
						hostPort = hostPorts.get(i);
					}
				}

				String domainToKeyStoreMapName = hostPort.getSSLConfig().getDomainToKeyStoreMapPathStr();
				
				if (StringUtils.isEmpty(domainToKeyStoreMapName) == false) {
					// The configured map path is decoded through Server.decodeStorageDir before it
					// is used as the lookup name.
					domainToKeyStoreMapName = Server.decodeStorageDir(host, domainToKeyStoreMapName);
					DomainToKeyStoreMap domainToKeyStoreMap = host.getDomainToKeyStoreMapList().getMap(domainToKeyStoreMapName);
					if (domainToKeyStoreMap != null) {

						// The request's original domain name selects the entry; a missing map, a
						// missing entry or a failed load all fall through to the port table.
						DomainToKeyStoreMapEntry domainMapEntry = domainToKeyStoreMap.findMatch(commandRequest.getOriginalRequestDomainName());
						if (domainMapEntry != null) {
							CertificateHolderX509 certificate =  CertificateUtils.loadCertificateX509(host, domainMapEntry.getCertificateConfig());
							if (certificate != null) {
								return certificate;
							}
						}
					}
				}
			} catch (Exception e) {
				WMSLoggerFactory.getLogger(logClass).error(WebRTCMessageHandler$1.equals(135, "") + port + WebRTCMessageHandler$1.equals(63, "") + commandRequest.sessionId);
			}
		}

		// May return null when the port has no entry in the table.
		return getCertificateByPort(port);
	}

	/**
	 * The int is boxed for the HashMap lookup, which returns null for a port that was never
	 * loaded.
	 */
	private final CertificateHolderX509 getCertificateByPort(int port) {
		CertificateHolderX509 certificate = null;
		try {
			certificate = certificatesByPort.get(port);
		} catch (NullPointerException e) {}

		return certificate;
	}
}
