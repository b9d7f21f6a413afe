package com.dortanex.suppliers.com.dortanex.banking.integration.proxy;

import static org.junit.Assert.*;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.namespace.QName;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.After;
import org.junit.Test;
import org.rioproject.bean.PreAdvertise;
import org.rioproject.bean.SetParameters;
import org.rioproject.bean.SetServiceBeanContext;
import org.rioproject.core.jsb.SimpleServiceBeanContext;
import org.rioproject.watch.CounterWatch;
import org.rioproject.watch.StopWatch;
import org.w3c.dom.Element;

// Plays Rio and the bank for a proxy: publishes the bank's double on a free port, starts the proxy against it
public abstract class ProxyTestBase implements SOAPHandler<SOAPMessageContext> {

	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static volatile Exception toThrow;
	private final SimpleServiceBeanContext context = new SimpleServiceBeanContext();
	private final Map<String, Object> parameters = new HashMap<>();
	private final String operation;
	private final Endpoint bank;
	private volatile String tokenSeen;
	protected final Object proxy;

	protected ProxyTestBase(Object proxy, Object bankDouble, String operation) throws Exception {
		this.proxy = proxy;
		this.operation = operation;
		toThrow = null;
		try(ServerSocket socket = new ServerSocket(0)) {
			parameters.put("endpoint.url", "http://localhost:" + socket.getLocalPort() + "/bank");
		}
		parameters.put("endpoint.authentication.username", "teller");
		parameters.put("endpoint.authentication.password", "secret");
		bank = Endpoint.create(bankDouble);
		bank.getBinding().setHandlerChain(List.of(this));
		bank.publish((String) parameters.get("endpoint.url"));
	}

	// Calls the proxy once and checks the bank's answer
	protected abstract void call() throws Exception;

	// For the bank's double: throws, checked or not, what the test chose
	@SuppressWarnings("unchecked")
	protected static <E extends Exception> void raise() throws E {
		if(toThrow != null)
			throw (E) toThrow;
	}

	@After
	public void stopBank() {
		bank.stop();
	}

	@Test
	public void forwardsCallWithUsernameTokenAndCountsIt() throws Throwable {
		start();
		call();
		assertEquals("teller:secret:http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText",
				tokenSeen);
		assertWatches(0);
	}

	@Test
	public void disablesSslValidationForItsEndpointOnly() throws Throwable {
		var hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		var socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		parameters.put("endpoint.ssl.validation", "disabled");
		start();
		call();
		assertSame(hostnameVerifier, HttpsURLConnection.getDefaultHostnameVerifier());
		assertSame(socketFactory, HttpsURLConnection.getDefaultSSLSocketFactory());
	}

	@Test(expected = RuntimeException.class)
	public void requiresEndpointUrl() throws Throwable {
		rio(SetParameters.class, Map.of());
	}

	@Test(expected = RuntimeException.class)
	public void failsToStartWithoutWsdl() throws Throwable {
		parameters.put("wsdlResource", "contracts/missing.wsdl");
		start();
	}

	@Test
	public void wrapsOtherErrorsAndCountsFailure() throws Throwable {
		assertCallFails(new IllegalStateException("bank is down"), RuntimeException.class, 1);
	}

	// The bank's refusal reaches the caller as it was, counting no failure
	protected void assertRefusalPassesThrough(Exception refusal) throws Throwable {
		assertCallFails(refusal, refusal.getClass(), 0);
	}

	private void assertCallFails(Exception thrown, Class<?> expected, long failures) throws Throwable {
		start();
		toThrow = thrown;
		try {
			call();
			fail();
		} catch(Exception e) {
			assertEquals(expected, e.getClass());
			assertTrue(e.getMessage().contains(thrown.getMessage()));
			assertEquals(expected == RuntimeException.class, e.getCause() != null);
		}
		assertWatches(failures);
	}

	private void start() throws Throwable {
		rio(SetParameters.class, parameters);
		rio(SetServiceBeanContext.class, context);
		rio(PreAdvertise.class);
	}

	private void assertWatches(long failures) {
		assertEquals(1, ((CounterWatch) watch("invocations")).getCount());
		assertEquals(failures, ((CounterWatch) watch("failures")).getCount());
		assertEquals(1, ((StopWatch) watch("executionTime")).getTimes().size());
	}

	private Object watch(String name) {
		return context.getWatchRegistry().get(operation + "." + name);
	}

	// Calls the proxy's method marked with the annotation, as Rio does
	private void rio(Class<? extends Annotation> annotation, Object... args) throws Throwable {
		for(Method method : proxy.getClass().getMethods())
			if(method.isAnnotationPresent(annotation))
				try {
					method.invoke(proxy, args);
					return;
				} catch(InvocationTargetException e) {
					throw e.getCause();
				}
	}

	// The bank's handler: notes the UsernameToken that arrived
	public boolean handleMessage(SOAPMessageContext context) {
		var message = context.getMessage().getSOAPPart();
		Element password = (Element) message.getElementsByTagNameNS(WSSE, "Password").item(0);
		if(password != null)
			tokenSeen = message.getElementsByTagNameNS(WSSE, "Username").item(0).getTextContent() + ":"
					+ password.getTextContent() + ":" + password.getAttribute("Type");
		return true;
	}

	public boolean handleFault(SOAPMessageContext context) {
		return true;
	}

	public void close(MessageContext context) {
	}

	public Set<QName> getHeaders() {
		return null;
	}
}
