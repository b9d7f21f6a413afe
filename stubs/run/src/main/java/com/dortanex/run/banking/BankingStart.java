/*
 * main layers System properties over /banking.properties and reads the request fields from the
 * file args[1] names. It publishes the Bank and the callback service, starts a daemon
 * VendorRegistry on the same InMemorySpace, and deploys both proxies into a BankingAdaptor; their
 * settings differ only in URL. serve polls: each pass first takes a response whose responseTo is
 * the request id, otherwise takes one entry per @Take handler and dispatches it, sleeping 20 ms
 * after a pass that took nothing, for up to 60 s. bind copies a value reached from the taken entry
 * into each further argument's template, writing earlier takes back when a later one is missing.
 */
package com.dortanex.run.banking;

import com.dortanex.infrastructure.jini.space.component.annotations.Take;
import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.payment.channel.AccountType;
import com.dortanex.payment.channel.CompanyInfo;
import com.dortanex.payment.channel.Country;
import com.dortanex.payment.channel.EftPaymentChannelDetails;
import com.dortanex.payment.channel.LegalEntityInfo;
import com.dortanex.payment.channel.PersonInfo;
import com.dortanex.payment.channel.PersonName;
import com.dortanex.payment.channel.VendorPaymentChannelRequest;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelRequest;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelResponse;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelRequest;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelResponse;
import com.dortanex.suppliers.com.dortanex.banking.integration.BankingAdaptor;
import com.dortanex.suppliers.com.dortanex.banking.integration.proxy.validation.ValidationProxy;
import com.dortanex.suppliers.com.dortanex.banking.integration.proxy.verification.VerificationProxy;
import com.dortanex.suppliers.com.dortanex.banking.integration.rio.BankingAdaptorCallbackService;
import com.dortanex.util.creation.contextual.Contextually;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.ws.Endpoint;

import net.jini.core.entry.Entry;
import net.jini.space.JavaSpace05;

import org.rioproject.bean.PreAdvertise;
import org.rioproject.bean.SetParameters;
import org.rioproject.bean.SetServiceBeanContext;
import org.rioproject.core.jsb.SimpleServiceBeanContext;

/**
 * The banking start: `validate FILE` or `verify FILE`. It starts the stand-ins (space, bank, vendor
 * registry), publishes the Callback, deploys the proxies as Rio would and the BankingAdaptor as the space
 * component container would, writes the request built from FILE and runs the adaptor's handlers until
 * the response is in the space, which it prints.
 */
public class BankingStart {

	private static final long TIMEOUT = 60000;

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		try (InputStream in = BankingStart.class.getResourceAsStream("/banking.properties")) {
			settings.load(in);
		}
		settings.putAll(System.getProperties());
		Properties file = new Properties();
		try (InputStream in = new FileInputStream(args[1])) {
			file.load(in);
		}

		InMemorySpace space = new InMemorySpace();
		String bankUrl = settings.getProperty("bank.url");
		List<Endpoint> endpoints = new ArrayList<Endpoint>(new Bank(settings.getProperty("bank.username"),
				settings.getProperty("bank.password")).publish(bankUrl));
		Thread registry = new Thread(new VendorRegistry(space));
		registry.setDaemon(true);
		registry.start();
		try {
			BankingAdaptorCallbackService callback = new BankingAdaptorCallbackService();
			callback.setSpace(space);
			String callbackUrl = settings.getProperty("callback.url");
			endpoints.add(Endpoint.publish(callbackUrl, callback));

			Map<String, Object> parameters = new HashMap<String, Object>();
			parameters.put("endpoint.authentication.username", settings.getProperty("bank.username"));
			parameters.put("endpoint.authentication.password", settings.getProperty("bank.password"));
			parameters.put("endpoint.url", bankUrl + "/validation");
			BankingAdaptor adaptor = new BankingAdaptor();
			adaptor.setValidation(deploy(new ValidationProxy(), parameters));
			parameters.put("endpoint.url", bankUrl + "/verification");
			adaptor.setVerification(deploy(new VerificationProxy(), parameters));
			adaptor.setCallbackWsdlLocationUrl(callbackUrl + "?wsdl");
			adaptor.setCallbackServiceNameNamespaceUri("http://dortanex.com/banking/accounts/verification/notification/soap");
			adaptor.setCallbackServiceNameLocalPart("Callback");

			boolean validate = args[0].equals("validate");
			Class<? extends VendorPaymentChannelRequest> type = validate ? ValidateVendorPaymentChannelRequest.class
					: VerifyVendorPaymentChannelRequest.class;
			VendorPaymentChannelRequest request = Contextually.create(type);
			request.vendor = vendor(file);
			request.channel = channel(file);
			request.channelType = EftPaymentChannelDetails.class.getName();
			space.write(request, null, Long.MAX_VALUE);

			ServiceResponseEntry template = validate ? new ValidateVendorPaymentChannelResponse() : new VerifyVendorPaymentChannelResponse();
			template.responseTo = request.id;
			print(serve(adaptor, space, template));
		} finally {
			registry.interrupt();
			for (Endpoint endpoint : endpoints)
				endpoint.stop();
		}
	}

	/** Rio's part: parameters, then the context, then @PreAdvertise. */
	private static <T> T deploy(T bean, Map<String, Object> parameters) throws Exception {
		for (Class<? extends Annotation> step : Arrays.asList(SetParameters.class, SetServiceBeanContext.class, PreAdvertise.class))
			for (Method method : bean.getClass().getMethods())
				if (method.isAnnotationPresent(step))
					method.invoke(bean, step == PreAdvertise.class ? new Object[0]
							: new Object[] {step == SetParameters.class ? parameters : new SimpleServiceBeanContext()});
		return bean;
	}

	/** The space component container's part: takes what each handler's @Take asks for until the response is there. */
	static ServiceResponseEntry serve(Object component, JavaSpace05 space, ServiceResponseEntry responseTemplate) throws Exception {
		List<Method> handlers = new ArrayList<Method>();
		for (Method method : component.getClass().getMethods())
			if (method.getParameterCount() > 0 && take(method, 0) != null)
				handlers.add(method);
		long end = System.currentTimeMillis() + TIMEOUT;
		while (System.currentTimeMillis() < end) {
			ServiceResponseEntry response = (ServiceResponseEntry) space.takeIfExists(responseTemplate, null, 0);
			if (response != null)
				return response;
			boolean idle = true;
			for (Method method : handlers) {
				Take take = take(method, 0);
				Entry template = take.template().isEmpty() ? (Entry) method.getParameterTypes()[0].getDeclaredConstructor().newInstance()
						: (Entry) component.getClass().getMethod("get" + Character.toUpperCase(take.template().charAt(0)) + take.template().substring(1)).invoke(component);
				Entry taken = space.takeIfExists(template, null, 0);
				if (taken != null) {
					idle = false;
					dispatch(component, space, taken, handlers);
				}
			}
			if (idle)
				Thread.sleep(20);
		}
		throw new IllegalStateException("No response within " + TIMEOUT + " ms");
	}

	/** Calls the handler (of the overloads taking this entry) whose bound entries turn up within their waitUpTo. */
	private static void dispatch(Object component, JavaSpace05 space, Entry taken, List<Method> handlers) throws Exception {
		List<Method> candidates = new ArrayList<Method>();
		long wait = 0;
		for (Method method : handlers)
			if (method.getParameterTypes()[0].isInstance(taken)) {
				candidates.add(method);
				for (int i = 1; i < method.getParameterCount(); i++)
					if (!take(method, i).waitUpTo().isEmpty())
						wait = Math.max(wait, Duration.parse(take(method, i).waitUpTo()).toMillis());
			}
		long end = System.currentTimeMillis() + wait;
		Object[] arguments = null;
		Method handler = candidates.get(0);
		do {
			for (Method method : candidates)
				if (arguments == null && (arguments = bind(method, taken, space)) != null)
					handler = method;
			if (arguments == null)
				Thread.sleep(20);
		} while (arguments == null && System.currentTimeMillis() < end);
		if (arguments == null) {
			arguments = new Object[handler.getParameterCount()];
			arguments[0] = taken;
		}
		for (Object entry : (Set<?>) handler.invoke(component, arguments))
			space.write((Entry) entry, null, Long.MAX_VALUE);
	}

	/** Takes the entries that the handler's bind expressions ("field = id.path") name; null if one is not there. */
	private static Object[] bind(Method method, Entry taken, JavaSpace05 space) throws Exception {
		Object[] arguments = new Object[method.getParameterCount()];
		arguments[0] = taken;
		for (int i = 1; i < arguments.length; i++) {
			String[] bind = take(method, i).bind().split("=");
			String[] path = bind[1].trim().split("\\.");
			Object value = taken;
			for (int p = 1; p < path.length; p++) {
				Field field = field(value.getClass(), path[p]);
				value = field != null ? field.get(value)
						: value.getClass().getMethod("get" + Character.toUpperCase(path[p].charAt(0)) + path[p].substring(1)).invoke(value);
			}
			Entry template = (Entry) method.getParameterTypes()[i].getDeclaredConstructor().newInstance();
			template.getClass().getField(bind[0].trim()).set(template, value);
			if ((arguments[i] = space.takeIfExists(template, null, 0)) == null) {
				for (int j = 1; j < i; j++)
					space.write((Entry) arguments[j], null, Long.MAX_VALUE);
				return null;
			}
		}
		return arguments;
	}

	private static Field field(Class<?> type, String name) {
		for (Field field : type.getFields())
			if (field.getName().equals(name))
				return field;
		return null;
	}

	private static Take take(Method method, int parameter) {
		for (Annotation annotation : method.getParameterAnnotations()[parameter])
			if (annotation instanceof Take)
				return (Take) annotation;
		return null;
	}

	private static LegalEntityInfo vendor(Properties file) {
		LegalEntityInfo vendor;
		if ("person".equals(file.getProperty("vendor"))) {
			PersonName name = new PersonName();
			name.setFirstName(file.getProperty("firstName"));
			if (file.getProperty("middleNames") != null)
				name.getMiddleNames().addAll(Arrays.asList(file.getProperty("middleNames").split(" ")));
			name.setLastName(file.getProperty("lastName"));
			PersonInfo person = new PersonInfo();
			person.setName(name);
			person.setCountry(Country.valueOf(file.getProperty("country")));
			person.setIdentityNumber(file.getProperty("identityNumber"));
			person.setPassportNumber(file.getProperty("passportNumber"));
			vendor = person;
		} else if ("company".equals(file.getProperty("vendor"))) {
			CompanyInfo company = new CompanyInfo();
			company.setName(file.getProperty("name"));
			company.setCountry(Country.valueOf(file.getProperty("country")));
			company.setRegistrationNumber(file.getProperty("registrationNumber"));
			vendor = company;
		} else {
			return null;
		}
		vendor.setTaxReferenceNumber(file.getProperty("taxReferenceNumber"));
		return vendor;
	}

	private static EftPaymentChannelDetails channel(Properties file) {
		EftPaymentChannelDetails channel = new EftPaymentChannelDetails();
		channel.setBankUri(file.getProperty("bankUri"));
		channel.setBranchCode(file.getProperty("branchCode"));
		channel.setAccountNumber(file.getProperty("accountNumber"));
		channel.setAccountType(AccountType.valueOf(file.getProperty("accountType")));
		return channel;
	}

	private static void print(ServiceResponseEntry response) throws Exception {
		System.out.println(response.classifier);
		if (response.result != null)
			for (Field field : response.result.getClass().getDeclaredFields())
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					System.out.println(field.getName() + ": " + field.get(response.result));
				}
		if (response.failureReason != null)
			System.out.println("failureReason: " + response.failureReason);
		if (response.refusedPreConditions != null)
			System.out.println("refused: " + Arrays.toString(response.refusedPreConditions));
	}
}
