/*
 * JAX-WS client service for the Validation endpoint. It is built from a WSDL location and a
 * service name that the caller supplies, and it hands out proxies that implement Validation.
 */
package com.dortanex.banking.accounts.validation.soap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "Validation", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap")
public class Validation_Service extends Service {

    public Validation_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ValidationPort")
    public Validation getValidationPort() {
        // The port QName must match the port name and namespace in the WSDL, or getPort throws
        // instead of returning a proxy.
        return super.getPort(new QName("http://dortanex.com/banking/accounts/validation/soap", "ValidationPort"), Validation.class);
    }

}
