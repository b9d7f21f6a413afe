/*
 * Client-side Service whose only constructor requires both the WSDL location and the service name,
 * so each caller must supply them.
 */
package com.dortanex.banking.accounts.verification.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "Verification", targetNamespace = "http://dortanex.com/banking/accounts/verification/soap")
public class Verification_Service extends Service {

    public Verification_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "VerificationPort")
    public Verification getVerificationPort() {
        // Asks the JAX-WS runtime for a Verification proxy on port VerificationPort; that port
        // must exist in the WSDL under this namespace, or getPort throws WebServiceException.
        return super.getPort(new QName("http://dortanex.com/banking/accounts/verification/soap", "VerificationPort"), Verification.class);
    }

}
