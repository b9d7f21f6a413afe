/*
 * The constructor loads /bank.txt, mapping each branch column of a bank line to that bank's URI
 * and keying each account line by its branch and account number joined by a space; after that the
 * maps are only read, including from verification threads. publish adds UsernameTokenCheck to both
 * endpoints' handler chains and publishes them at baseUrl plus /validation and /verification. Both
 * endpoints run check. The verification endpoint throws when check gives a reason; otherwise it
 * returns a fresh UUID reference at once and leaves verify to a new thread, which posts the
 * submitted event and then one outcome event to the callback the request names.
 */
package com.dortanex.run.banking;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidRequest;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse;
import com.dortanex.banking.accounts.validation.InvalidAccountDetailsReason;
import com.dortanex.banking.accounts.validation.soap.Validation;
import com.dortanex.banking.accounts.verification.Response;
import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse;
import com.dortanex.banking.accounts.verification._0023_0023Default;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsNotEligibleForVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsSubmittedForVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationFailedEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationSucceededEvent;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventRequest;
import com.dortanex.banking.accounts.verification.notification.soap.Callback;
import com.dortanex.banking.accounts.verification.soap.AccountDetailsDoNotAppearValidException;
import com.dortanex.banking.accounts.verification.soap.Verification;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPHeader;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the bank's validation and verification servers: JAX-WS endpoints that refuse a call
 * without the configured UsernameToken and answer from bank.txt; a verification is called back.
 */
public class Bank {

	private static final Logger logger = LoggerFactory.getLogger(Bank.class);
	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	/** Branch code to the URI of the bank it belongs to. */
	private final Map<String, String> branches = new HashMap<String, String>();
	/** "branch account" to the account's record, in the columns of bank.txt. */
	private final Map<String, String[]> accounts = new HashMap<String, String[]>();

	private final String username;
	private final String password;

	public Bank(String username, String password) throws Exception {
		this.username = username;
		this.password = password;
		BufferedReader reader = new BufferedReader(new InputStreamReader(Bank.class.getResourceAsStream("/bank.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			String[] columns = line.split(";", -1);
			if (columns[0].equals("bank"))
				for (int i = 2; i < columns.length; i++)
					branches.put(columns[i], columns[1]);
			else if (columns[0].equals("account"))
				accounts.put(columns[1] + " " + columns[2], columns);
		}
		reader.close();
	}

	public List<Endpoint> publish(String baseUrl) {
		List<Endpoint> endpoints = Arrays.asList(Endpoint.create(new ValidationEndpoint()),
				Endpoint.create(new VerificationEndpoint()));
		for (Endpoint endpoint : endpoints) {
			List<Handler> chain = endpoint.getBinding().getHandlerChain();
			chain.add(new UsernameTokenCheck());
			endpoint.getBinding().setHandlerChain(chain);
		}
		endpoints.get(0).publish(baseUrl + "/validation");
		endpoints.get(1).publish(baseUrl + "/verification");
		return endpoints;
	}

	InvalidAccountDetailsReason check(AccountDetails details) {
		String bank = branches.get(details.getBranchCode());
		if (!branches.containsValue(details.getBankUri()))
			return InvalidAccountDetailsReason.BANK_DOES_NOT_EXIST;
		if (bank == null)
			return InvalidAccountDetailsReason.BRANCH_DOES_NOT_EXIST;
		if (!bank.equals(details.getBankUri()))
			return InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK;
		if (details.getAccountNumber() == null || !details.getAccountNumber().matches("\\d{6,11}"))
			return InvalidAccountDetailsReason.ACCOUNT_NUMBER_IS_INVALID;
		if (details.getAccountHolder() instanceof Person) {
			Person person = (Person) details.getAccountHolder();
			if (empty(person.getSurname()) || person.getPersonIdentification() == null || empty(person.getPersonIdentification().getNumber()))
				return InvalidAccountDetailsReason.ACCOUNT_HOLDER_IS_INVALID;
		} else if (!(details.getAccountHolder() instanceof Company) || empty(((Company) details.getAccountHolder()).getName()))
			return InvalidAccountDetailsReason.ACCOUNT_HOLDER_IS_INVALID;
		return null;
	}

	/** Calls the callback with the submitted event, then with the outcome that bank.txt gives. */
	void verify(String reference, SubmitAccountDetailsForVerificationRequest request) {
		try {
			SoapWebServiceCallbackDetails details = request.getCallbackDetails();
			Callback callback = Service.create(new URL(details.getWsdlLocationUrl()),
					new QName(details.getServiceNameNamespaceUri(), details.getServiceNameLocalPart())).getPort(Callback.class);
			notify(callback, new AccountDetailsSubmittedForVerificationEvent(), reference, "Submitted for verification.");

			AccountDetails account = request.getAccountDetails();
			String[] record = accounts.get(account.getBranchCode() + " " + account.getAccountNumber());
			if (record == null)
				record = new String[14];
			if ("not-eligible".equals(record[3])) {
				notify(callback, new AccountDetailsNotEligibleForVerificationEvent(), reference, "The account cannot be verified.");
				return;
			}
			if ("failed".equals(record[3])) {
				notify(callback, new AccountDetailsVerificationFailedEvent(), reference, "The verification could not be completed.");
				return;
			}
			AccountDetailsVerificationSucceededEvent event = new AccountDetailsVerificationSucceededEvent();
			event.setAccountExists(answer(record[3] != null));
			event.setAccountOpen(answer("Y".equals(record[4])));
			event.setAccountOpenForAtLeastThreeMonths(answer(record[5] != null && !LocalDate.parse(record[5]).isAfter(LocalDate.now().minusMonths(3))));
			event.setAccountDormant(answer("Y".equals(record[6])));
			event.setAccountAcceptsDebits(answer("Y".equals(record[7])));
			event.setAccountAcceptsCredits(answer("Y".equals(record[8])));
			Person person = account.getAccountHolder() instanceof Person ? (Person) account.getAccountHolder() : new Person();
			Company company = account.getAccountHolder() instanceof Company ? (Company) account.getAccountHolder() : new Company();
			event.setPersonInitialsMatches(answer(same(record[9], person.getInitials())));
			event.setPersonSurnameMatches(answer(same(record[10], person.getSurname())));
			event.setPersonIdentificationMatches(answer(person.getPersonIdentification() != null && same(record[11], person.getPersonIdentification().getNumber())));
			event.setCompanyNameMatches(answer(same(record[12], company.getName())));
			event.setCompanyIdentificationMatches(answer(company.getCompanyIdentification() != null && same(record[11], company.getCompanyIdentification().getNumber())));
			event.setTaxReferenceNumberMatches(answer(same(record[13], account.getTaxReferenceNumber())));
			notify(callback, event, reference, "Verified.");
		} catch (Exception e) {
			logger.error("Unable to call back for verification " + reference, e);
		}
	}

	private static void notify(Callback callback, AccountDetailsVerificationEvent event, String reference, String description)
			throws Exception {
		event.setReference(reference);
		event.setDescription(description);
		HandleAccountDetailsVerificationEventRequest request = new HandleAccountDetailsVerificationEventRequest();
		request.setAccountDetailsVerificationEvent(event);
		callback.handleAccountDetailsVerificationEvent(request);
	}

	private static Response answer(boolean yes) {
		return yes ? Response.Y : Response.N;
	}

	private static boolean same(String recorded, String given) {
		return !empty(recorded) && recorded.equalsIgnoreCase(given);
	}

	private static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	@WebService(endpointInterface = "com.dortanex.banking.accounts.validation.soap.Validation", serviceName = "Validation",
			portName = "ValidationPort", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap")
	public class ValidationEndpoint implements Validation {
		public CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid(CheckAccountDetailsAppearValidRequest request) {
			CheckAccountDetailsAppearValidResponse response = new CheckAccountDetailsAppearValidResponse();
			response.setInvalidAccountDetailsReason(check(request.getAccountDetails()));
			response.setAccountDetailsAppearValid(response.getInvalidAccountDetailsReason() == null);
			return response;
		}
	}

	@WebService(endpointInterface = "com.dortanex.banking.accounts.verification.soap.Verification", serviceName = "Verification",
			portName = "VerificationPort", targetNamespace = "http://dortanex.com/banking/accounts/verification/soap")
	public class VerificationEndpoint implements Verification {
		public SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
				final SubmitAccountDetailsForVerificationRequest request) throws AccountDetailsDoNotAppearValidException {
			InvalidAccountDetailsReason reason = check(request.getAccountDetails());
			if (reason != null)
				throw new AccountDetailsDoNotAppearValidException("Account details do not appear valid: " + reason, new _0023_0023Default());
			final String reference = UUID.randomUUID().toString();
			new Thread(() -> verify(reference, request)).start();
			SubmitAccountDetailsForVerificationResponse response = new SubmitAccountDetailsForVerificationResponse();
			response.setReference(reference);
			return response;
		}
	}

	/** Refuses an inbound message whose UsernameToken lacks the configured username and password. */
	class UsernameTokenCheck implements SOAPHandler<SOAPMessageContext> {
		public boolean handleMessage(SOAPMessageContext context) {
			if ((Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))
				return true;
			try {
				SOAPHeader header = context.getMessage().getSOAPHeader();
				if (header != null && username.equals(text(header, "Username")) && password.equals(text(header, "Password")))
					return true;
			} catch (Exception e) {
				logger.warn("Unreadable security header", e);
			}
			throw new WebServiceException("Not authorized: a valid UsernameToken is required.");
		}

		private static String text(SOAPHeader header, String name) {
			org.w3c.dom.NodeList nodes = header.getElementsByTagNameNS(WSSE, name);
			return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
		}

		public Set<QName> getHeaders() {
			return Set.of(new QName(WSSE, "Security"));
		}

		public boolean handleFault(SOAPMessageContext context) {
			return true;
		}

		public void close(MessageContext context) {
		}
	}
}
