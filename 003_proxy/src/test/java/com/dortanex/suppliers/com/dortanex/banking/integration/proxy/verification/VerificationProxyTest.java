/*
 * Tests VerificationProxy against Bank, a Verification service that echoes the request's account
 * number as its reference. The constructor gives ProxyTestBase the proxy, a Bank and the operation
 * name. call() sends account number 62001 through the proxy and expects 62001 back, and each test
 * hands assertRefusalPassesThrough one refusal exception.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.proxy.verification;

import static org.junit.Assert.assertEquals;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.verification.*;
import com.dortanex.banking.accounts.verification.soap.*;
import com.dortanex.suppliers.com.dortanex.banking.integration.proxy.ProxyTestBase;

import javax.jws.WebService;

import org.junit.Test;

public class VerificationProxyTest extends ProxyTestBase {

	@WebService(endpointInterface = "com.dortanex.banking.accounts.verification.soap.Verification", serviceName = "Verification",
			portName = "VerificationPort", targetNamespace = "http://dortanex.com/banking/accounts/verification/soap")
	public static class Bank implements Verification {
		public SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
				SubmitAccountDetailsForVerificationRequest request) {
			raise();
			SubmitAccountDetailsForVerificationResponse response = new SubmitAccountDetailsForVerificationResponse();
			// Echoing the account number lets call() see that its request reached this Bank and
			// that the reply came back through the proxy.
			response.setReference(request.getAccountDetails().getAccountNumber());
			return response;
		}
	}

	public VerificationProxyTest() throws Exception {
		super(new VerificationProxy(), new Bank(), "submitAccountDetailsForVerification");
	}

	protected void call() throws Exception {
		SubmitAccountDetailsForVerificationRequest request = new SubmitAccountDetailsForVerificationRequest();
		request.setAccountDetails(new AccountDetails());
		request.getAccountDetails().setAccountNumber("62001");
		assertEquals("62001", ((VerificationProxy) proxy).submitAccountDetailsForVerification(request).getReference());
	}

	@Test
	public void passesRequestNotValidThrough() throws Throwable {
		// Each refusal carries a message and a _0023_0023Default detail; the two tests differ only
		// in the exception type.
		assertRefusalPassesThrough(new RequestNotValidException("no account number", new _0023_0023Default()));
	}

	@Test
	public void passesAccountDetailsDoNotAppearValidThrough() throws Throwable {
		assertRefusalPassesThrough(new AccountDetailsDoNotAppearValidException("unknown branch", new _0023_0023Default()));
	}
}
