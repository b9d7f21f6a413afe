/*
 * Service endpoint interface of the credentials manager, with two lookups: every credential that
 * matches a corporate and a supplier, or the one credential with a given uri. Neither call
 * declares a fault, so in the test a lookup with no match returns an empty list or a null
 * CredentialInfo instead of raising an exception.
 */
package com.dortanex.transit._2008a.suppliers.credentialssoap;

import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;

import javax.jws.WebService;

/**
 * Gives the login credentials used towards suppliers, per corporate and supplier or by uri.
 */
@WebService(name = "CredentialsManager", targetNamespace = "http://dortanex.com/transit/2008a/suppliers/credentialssoap")
public interface CredentialsManager {

	FindAllLoginCredentialsResponse findAllLoginCredentials(FindAllLoginCredentialsRequest request);

	FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(FindLoginCredentialUsingIDRequest request);
}
