package com.dortanex.util.security.ssl;

import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import com.sun.xml.ws.developer.JAXWSProperties;

/** Switches off HTTPS checks for one endpoint (its request context), when configured with endpoint.ssl.validation=disabled. */
public final class SSLUtilities {

	private SSLUtilities() {
	}

	public static void trustAllHostnames(Map<String, Object> requestContext) {
		requestContext.put(JAXWSProperties.HOSTNAME_VERIFIER, (HostnameVerifier) (hostname, session) -> true);
	}

	public static void trustAllHttpsCertificates(Map<String, Object> requestContext) {
		// An X509ExtendedTrustManager, so that the JDK adds no checks of its own around it
		TrustManager trustAll = new X509ExtendedTrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {}
			public void checkServerTrusted(X509Certificate[] chain, String authType) {}
			public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {}
			public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {}
			public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
			public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		};
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[]{trustAll}, null);
			requestContext.put(JAXWSProperties.SSL_SOCKET_FACTORY, context.getSocketFactory());
		} catch(GeneralSecurityException e) {
			throw new IllegalStateException("Unable to trust all HTTPS certificates", e);
		}
	}
}
