/*
 * Checks that ValidationProxy passes a bank's RequestNotValidException refusal through to its
 * caller. Bank answers the checkAccountDetailsAppearValid operation. The constructor gives the
 * base class the proxy, the bank and that operation's name, and call() sends one request through
 * the proxy and expects a valid answer.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.proxy.validation;

import static org.junit.Assert.assertTrue;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.validation.*;
import com.dortanex.banking.accounts.validation.soap.*;
import com.dortanex.suppliers.com.dortanex.banking.integration.proxy.ProxyTestBase;

import javax.jws.WebService;

import org.junit.Test;

public class ValidationProxyTest extends ProxyTestBase {

	@WebService(endpointInterface = "com.dortanex.banking.accounts.validation.soap.Validation", serviceName = "Validation",
			portName = "ValidationPort", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap")
	public static class Bank implements Validation {
		public CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid(CheckAccountDetailsAppearValidRequest request) {
			// raise() runs before any response is built, so if it throws, the caller gets that
			// exception instead of an answer.
			raise();
			CheckAccountDetailsAppearValidResponse response = new CheckAccountDetailsAppearValidResponse();
			// Details count as valid whenever they are present, so the empty AccountDetails that
			// call() sends gives true.
			response.setAccountDetailsAppearValid(request.getAccountDetails() != null);
			return response;
		}
	}

	public ValidationProxyTest() throws Exception {
		super(new ValidationProxy(), new Bank(), "checkAccountDetailsAppearValid");
	}

	protected void call() throws Exception {
		CheckAccountDetailsAppearValidRequest request = new CheckAccountDetailsAppearValidRequest();
		request.setAccountDetails(new AccountDetails());
		assertTrue(((ValidationProxy) proxy).checkAccountDetailsAppearValid(request).isAccountDetailsAppearValid());
	}

	@Test
	public void passesRequestNotValidThrough() throws Throwable {
		assertRefusalPassesThrough(new RequestNotValidException("no account number", new _0023_0023Default()));
	}
}
