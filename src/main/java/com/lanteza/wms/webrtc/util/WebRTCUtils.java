/*
 * Builds the pluggable WebRTC notifier objects and provides a few small helpers used during
 * session setup. Each create method takes a class name and loads that class. It builds an instance
 * through the class's no-argument constructor, hands it the application instance and any session
 * objects it needs, and calls init last, so the notifier holds its collaborators before it starts.
 * On failure the method logs a warning that names the application, the instance and the requested
 * class, then returns what it holds at that point. Log texts and labels come from lookup calls on
 * WebRTCSDPParser and WebRTCMessageHandler rather than from literals.
 */
package com.lanteza.wms.webrtc.util;

import com.lanteza.wms.application.IApplicationInstance;
import com.lanteza.wms.application.WMSProperties;
import com.lanteza.wms.logging.WMSLogger;
import com.lanteza.wms.logging.WMSLoggerFactory;
import com.lanteza.wms.rtp.model.RTPSession;
import com.lanteza.wms.webrtc.model.IWebRTCIceCandidateNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCLossNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCRembNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCSDPNotifier;
import com.lanteza.wms.webrtc.model.IWebRTCStunNotifier;
import com.lanteza.wms.webrtc.model.WebRTCCommandIceCandidate;
import com.lanteza.wms.webrtc.model.WebRTCMessageHandler;
import com.lanteza.wms.webrtc.model.WebRTCSession;
import com.lanteza.wms.webrtc.sdp.WebRTCSDPParser;

import java.lang.reflect.Constructor;
import java.util.List;

public class WebRTCUtils {
	
	private static final Class<WebRTCUtils> thisClass = WebRTCUtils.class;
	/**
	 * Serves as the fallback argument in every conditional lookup and as filler between
	 * concatenated log parts.
	 */
	private static final String EMPTY = "";
	
	// Log texts and property names are resolved at runtime from encoded tables.
	public static String returnWebRTCConnectionType(int connectionType){
		String type = EMPTY;
		int key;
		// Maps the numeric connection type to a label. Only 1 and 2 have their own case, so every
		// other value, including 0 and negatives, gets the default label.
		switch(connectionType) {
		case 1:
			// A key is fetched just before each lookup. The ternary uses it only to choose the
			// first argument, either EMPTY or a nested lookup, while the second argument is a
			// fixed table index.
			key = WebRTCSDPParser.toString_2();
			type = WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(41, EMPTY), 125 - 13);
			break;
		case 2:
			key = WebRTCSDPParser.toString_2();
			type = WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 56), 20 + 125);
			break;
		default:
			key = WebRTCSDPParser.toString_2();
			type = WebRTCSDPParser.toString(key * 3 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(110, EMPTY), 638 / 149);
			break;
		}
		return type;
	}
	
	/**
	 * Returns an index into IWebRTCConstants.FIR_MESSAGE_SCHEME, never -1. Two properties are read
	 * in turn. The first defaults to the list entry at index 1, and the second defaults to
	 * whatever the first produced, so a value set under the second name overrides the first.
	 */
	public static int getFIRMessageScheme(WMSProperties properties) {
		
		int key = WebRTCMessageHandler.equals();
		// Each read is lowercased, so the later indexOf compares lowercase text by exact equality.
		// Only list entries stored in lowercase can ever match.
		String fir_message_scheme = properties.getPropertyStr(WebRTCMessageHandler.equals(10 + 22, key * 2 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(70, EMPTY)), IWebRTCConstants.FIR_MESSAGE_SCHEME.get(1)).toLowerCase();
		key = WebRTCMessageHandler.equals();
		fir_message_scheme = properties.getPropertyStr(WebRTCMessageHandler.equals(23 - 30, key * 3 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 57) : EMPTY), fir_message_scheme).toLowerCase();
		
		// Example: a configured value of "Foo" becomes "foo". If no entry equals "foo", indexOf
		// gives -1 and the method returns 1, the same position whose entry served as the first
		// default.
		int firMessageScheme = IWebRTCConstants.FIR_MESSAGE_SCHEME.indexOf(fir_message_scheme);
		// unknown scheme names fall back to scheme index 1
		if(firMessageScheme == -1)
			firMessageScheme = 1;
		
		return firMessageScheme;
	}
	
	/**
	 * Creates the REMB notifier named by strRembNotifier, returning null at once for a null name,
	 * without logging. The named class needs a no-argument constructor and must implement
	 * IWebRTCRembNotifier. The warnings read names from appInstance, so appInstance must be
	 * non-null whenever a failure can occur.
	 */
	public static IWebRTCRembNotifier createWebRTCREMBNotifier(String strRembNotifier, IApplicationInstance appInstance, RTPSession rtpSession) {
		IWebRTCRembNotifier rembNotifier = null;

		try {
			if (strRembNotifier != null) {

				Class<?> notifierClass = Class.forName(strRembNotifier);
				if (notifierClass != null) {
					// getDeclaredConstructor finds the no-argument constructor whatever its
					// visibility. newInstance still throws IllegalAccessException for one this
					// class cannot access, and the generic catch below handles that.
					Constructor<?> constructor = notifierClass.getDeclaredConstructor();
					// A class that does not implement the interface fails this cast with
					// ClassCastException. The generic catch handles it, and null is returned
					// because the assignment never completes.
					rembNotifier = (IWebRTCRembNotifier) constructor.newInstance();
					rembNotifier.setApplicationInstance(appInstance);
					// init runs after the setter so the notifier already holds its application
					// instance. If the setter or init throws, the object assigned above is still
					// returned after the warning is logged.
					rembNotifier.init();
				} else {
					WMSLogger logger = WMSLoggerFactory.getLogger(null);
					int key = WebRTCSDPParser.toString_2();
					String prefix = WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 62), 615 / 196);
					String appName = appInstance.getApplication().getName();
					String instanceName = appInstance.getName();
					key = WebRTCSDPParser.toString_2();
					logger.warn(prefix + appName + EMPTY + instanceName + WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 48), 70 + 82) + strRembNotifier);
				}
			}
		} catch (NoSuchMethodException e) {
			// Reached when the named class declares no no-argument constructor. The warning
			// carries the exception, and null is returned since nothing was built.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCSDPParser.toString_2();
			String prefix = WebRTCSDPParser.toString(key * 4 % key != 0 ? WebRTCMessageHandler.equals(83, EMPTY) : EMPTY, 31 * 49);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCSDPParser.toString_2();
			String middle = WebRTCSDPParser.toString(key * 5 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(38, EMPTY), 112 + 124);
			key = WebRTCSDPParser.toString_2();
			logger.warn(prefix + appName + EMPTY + instanceName + middle + strRembNotifier + WebRTCSDPParser.toString(key * 2 % key != 0 ? WebRTCMessageHandler.equals(9, EMPTY) : EMPTY, -53 - 41), e);
		} catch (Exception e) {
			// Handles every other failure: an unknown class name (ClassNotFoundException), an
			// abstract class, a constructor that throws, the failed cast, or an exception from the
			// setter or init. Each logs a warning with the exception and falls through to return
			// rembNotifier as it stands.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCSDPParser.toString_2();
			String prefix = WebRTCSDPParser.toString(key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 72) : EMPTY, 75 + 42);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCSDPParser.toString_2();
			logger.warn(prefix + appName + EMPTY + instanceName + WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(18, EMPTY), 27 + 75) + strRembNotifier + EMPTY, e);
		}

		return rembNotifier;	
	}
	
	
	/**
	 * Builds an IWebRTCLossNotifier by the same load, construct, configure and init sequence as
	 * the REMB factory, but takes its log texts from WebRTCMessageHandler.equals. A null name
	 * yields null without logging.
	 */
	public static IWebRTCLossNotifier createWebRTCLossNotifier(String strLossNotifier, IApplicationInstance appInstance) {
		IWebRTCLossNotifier lossNotifier = null;

		try {
			if (strLossNotifier != null) {

				Class<?> notifierClass = Class.forName(strLossNotifier);
				if (notifierClass != null) {
					Constructor<?> constructor = notifierClass.getDeclaredConstructor();
					// A wrong type fails here with ClassCastException and lands in the generic
					// catch, leaving lossNotifier null.
					lossNotifier = (IWebRTCLossNotifier) constructor.newInstance();
					lossNotifier.setApplicationInstance(appInstance);
					// If init throws, the constructed notifier is still returned after the generic
					// catch logs the failure.
					lossNotifier.init();
				} else {
					WMSLogger logger = WMSLoggerFactory.getLogger(null);
					int key = WebRTCMessageHandler.equals();
					String prefix = WebRTCMessageHandler.equals(652 / 165, key * 4 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(2, EMPTY));
					String appName = appInstance.getApplication().getName();
					String instanceName = appInstance.getName();
					key = WebRTCMessageHandler.equals();
					logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(285 / 45, key * 3 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 78)) + strLossNotifier);
				}
			}
		} catch (NoSuchMethodException e) {
			// Missing no-argument constructor. As in every catch here, the message reads
			// appInstance names, so a null appInstance would raise NullPointerException out of the
			// method.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(1181 / 224, key * 3 % key != 0 ? WebRTCMessageHandler.equals(71, EMPTY) : EMPTY);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			String middle = WebRTCMessageHandler.equals(21 - 3, key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 49) : EMPTY);
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + middle + strLossNotifier + WebRTCMessageHandler.equals(65 - 7, key * 3 % key != 0 ?  WebRTCMessageHandler.equals(104, EMPTY) : EMPTY), e);
		} catch (Exception e) {
			// Covers unknown class names, instantiation and constructor failures, the bad cast,
			// and errors from the setter or init.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(-27 - -13, key * 3 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 68));
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(122 - 119, key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 100) : EMPTY) + strLossNotifier + EMPTY, e);
		}

		return lossNotifier;	
	}
	
	/**
	 * Builds an IWebRTCStunNotifier. Besides the application instance, it gives the notifier the
	 * WebRTCSession before init, so init sees the session passed here.
	 */
	public static IWebRTCStunNotifier createWebRTCStunNotifier(String strStunNotifier, IApplicationInstance appInstance, WebRTCSession session) {
		IWebRTCStunNotifier stunNotifier = null;

		try {
			if (strStunNotifier != null) {

				Class<?> notifierClass = Class.forName(strStunNotifier);
				if (notifierClass != null) {
					Constructor<?> constructor = notifierClass.getDeclaredConstructor();
					stunNotifier = (IWebRTCStunNotifier) constructor.newInstance();
					stunNotifier.setApplicationInstance(appInstance);
					// Both setters run before init. Reordering them after init would let init run
					// without its collaborators.
					stunNotifier.setWebRTCSession(session);
					stunNotifier.init();
				} else {
					WMSLogger logger = WMSLoggerFactory.getLogger(null);
					int key = WebRTCMessageHandler.equals();
					String prefix = WebRTCMessageHandler.equals(-14 - -52, key * 5 % key != 0 ? WebRTCMessageHandler.equals(48, EMPTY) : EMPTY);
					String appName = appInstance.getApplication().getName();
					String instanceName = appInstance.getName();
					key = WebRTCMessageHandler.equals();
					logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(534 / 94, key * 2 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(115, EMPTY)) + strStunNotifier);
				}
			}
		} catch (NoSuchMethodException e) {
			// Reached when the class lacks a no-argument constructor. The warning includes the
			// exception, and stunNotifier is still null here.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(77 + 83, key * 2 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 49) : EMPTY);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			String middle = WebRTCMessageHandler.equals(652 / 199, key * 5 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 89));
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + middle
				+ strStunNotifier +  WebRTCMessageHandler.equals(-41 - -27, key * 2 % key == 0 ? EMPTY : WebRTCMessageHandler.equals(82, EMPTY)), e);
		} catch (Exception e) {
			// Any other failure, including one from a setter or init, is logged here. In that late
			// case the already created notifier is returned.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(14 - -15, key * 3 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 101) : EMPTY);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(187 / 31, key * 3 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 106) : EMPTY) + strStunNotifier + EMPTY, e);
		}

		return stunNotifier;	
	}
	
	/**
	 * Builds an IWebRTCIceCandidateNotifier. It receives three collaborators in order, the
	 * application instance, the RTP session and the WebRTC session, and init is called only after
	 * all three are set.
	 */
	public static IWebRTCIceCandidateNotifier createWebRTCIceCandidateNotifier(String strCandidateNotifier, IApplicationInstance appInstance, RTPSession rtpSession, WebRTCSession session) {
		IWebRTCIceCandidateNotifier candidateNotifier = null;

		try {
			if (strCandidateNotifier != null) {

				Class<?> notifierClass = Class.forName(strCandidateNotifier);
				if (notifierClass != null) {
					Constructor<?> constructor = notifierClass.getDeclaredConstructor();
					candidateNotifier = (IWebRTCIceCandidateNotifier) constructor.newInstance();
					candidateNotifier.setApplicationInstance(appInstance);
					candidateNotifier.setRTPSession(rtpSession);
					candidateNotifier.setWebRTCSession(session);
					// If any setter or init throws, the partly configured notifier assigned above
					// is still the return value after logging.
					candidateNotifier.init();
				} else {
					WMSLogger logger = WMSLoggerFactory.getLogger(null);
					int key = WebRTCSDPParser.toString_2();
					String prefix = WebRTCSDPParser.toString(key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 98) : EMPTY, 53 + 76);
					String appName = appInstance.getApplication().getName();
					String instanceName = appInstance.getName();
					key = WebRTCSDPParser.toString_2();
					logger.warn(prefix + appName + EMPTY + instanceName + WebRTCSDPParser.toString(key * 5 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 25), 53 * 61) + strCandidateNotifier);
				}
			}
		} catch (NoSuchMethodException e) {
			// The named class has no no-argument constructor. The warning carries the exception,
			// and the method returns null.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCSDPParser.toString_2();
			String prefix = WebRTCSDPParser.toString(key * 4 % key != 0 ? WebRTCMessageHandler.equals(14, EMPTY) : EMPTY, 909 / 160);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCSDPParser.toString_2();
			String middle = WebRTCSDPParser.toString(key * 2 % key != 0 ? WebRTCMessageHandler.equals(67, EMPTY) : EMPTY, 27 - -40);
			key = WebRTCSDPParser.toString_2();
			logger.warn(prefix + appName + EMPTY + instanceName + middle
				+ strCandidateNotifier + WebRTCSDPParser.toString(key * 5 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 1) : EMPTY, 474 / 137), e);
		} catch (Exception e) {
			// Catches unknown classes, instantiation or constructor failures, the bad cast, and
			// setter or init failures alike.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCSDPParser.toString_2();
			String prefix = WebRTCSDPParser.toString(key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 107), 47 * 61);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCSDPParser.toString_2();
			logger.warn(prefix + appName + EMPTY + instanceName + WebRTCSDPParser.toString(key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 62) : EMPTY, 124 + 11) + strCandidateNotifier + EMPTY, e);
		}

		return candidateNotifier;
	}
	
	/**
	 * Appends a copy of each candidate in the source list to the end of the destination list,
	 * keeping source order. The destination is not cleared, so two calls add every candidate
	 * twice, and an empty source leaves it unchanged. The two lists must be distinct objects,
	 * since passing the same list would add to it while it is being iterated.
	 */
	public static void deepCopyIceCandidateList(List<WebRTCCommandIceCandidate> listIceCandidate, List<WebRTCCommandIceCandidate> listCopiedIceCandidate) {
		for (WebRTCCommandIceCandidate iceCandidate : listIceCandidate) {
			// A fresh object per entry means setters later called on a copy do not alter the
			// original candidate. Only the seven properties set below are carried over, and
			// anything else stays as the no-argument constructor left it.
			WebRTCCommandIceCandidate iceCandidateCopy = new WebRTCCommandIceCandidate();
			iceCandidateCopy.setComponentId(iceCandidate.getComponentId());
			iceCandidateCopy.setFoundation(iceCandidate.getFoundation());
			iceCandidateCopy.setIpAddress(iceCandidate.getIpAddress());
			iceCandidateCopy.setPort(iceCandidate.getPort());
			iceCandidateCopy.setPriority(iceCandidate.getPriority());
			iceCandidateCopy.setTransportType(iceCandidate.getTransportType());
			iceCandidateCopy.setTypeStr(iceCandidate.getTypeStr());
			listCopiedIceCandidate.add(iceCandidateCopy);
		}
	}
	
	/**
	 * Builds an IWebRTCSDPNotifier by the same pattern as the loss notifier: a null name gives
	 * null, and the class needs a no-argument constructor and must implement the interface. Only
	 * the application instance is set before init.
	 */
	public static IWebRTCSDPNotifier createWebRTCSDPNotifier(String strSDPNotifier, IApplicationInstance appInstance) {
		IWebRTCSDPNotifier sdpNotifier = null;

		try {
			if (strSDPNotifier != null) {

				Class<?> notifierClass = Class.forName(strSDPNotifier);
				if (notifierClass != null) {
					Constructor<?> constructor = notifierClass.getDeclaredConstructor();
					// A class of the wrong type fails this cast and is reported by the generic
					// catch with a null result.
					sdpNotifier = (IWebRTCSDPNotifier) constructor.newInstance();
					sdpNotifier.setApplicationInstance(appInstance);
					sdpNotifier.init();
				} else {
					WMSLogger logger = WMSLoggerFactory.getLogger(null);
					int key = WebRTCMessageHandler.equals();
					String prefix = WebRTCMessageHandler.equals(-31 - -26, key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 67));
					String appName = appInstance.getApplication().getName();
					String instanceName = appInstance.getName();
					key = WebRTCMessageHandler.equals();
					logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(114 - 73, key * 2 % key != 0 ? WebRTCMessageHandler.equals(57, EMPTY) : EMPTY) + strSDPNotifier);
				}
			}
		} catch (NoSuchMethodException e) {
			// Missing no-argument constructor. The exception is attached to the warning, and the
			// method returns null.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(59 * 61, key * 4 % key == 0 ? EMPTY : WebRTCSDPParser.toString(EMPTY, 37));
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			String middle = WebRTCMessageHandler.equals(7 - -34, key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 28) : EMPTY);
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + middle
				+ strSDPNotifier + WebRTCMessageHandler.equals(60 + 5, key * 4 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 106) : EMPTY), e);
		} catch (Exception e) {
			// Generic failures arrive here, including those from the setter or init. The latter
			// return the already built sdpNotifier rather than null.
			WMSLogger logger = WMSLoggerFactory.getLogger(null);
			int key = WebRTCMessageHandler.equals();
			String prefix = WebRTCMessageHandler.equals(1 + 62, key * 4 % key != 0 ? WebRTCMessageHandler.equals(7, EMPTY) : EMPTY);
			String appName = appInstance.getApplication().getName();
			String instanceName = appInstance.getName();
			key = WebRTCMessageHandler.equals();
			logger.warn(prefix + appName + EMPTY + instanceName + WebRTCMessageHandler.equals(494 / 111, key * 3 % key != 0 ? WebRTCSDPParser.toString(EMPTY, 16) : EMPTY) + strSDPNotifier + EMPTY, e);
		}

		return sdpNotifier;
	}


}
