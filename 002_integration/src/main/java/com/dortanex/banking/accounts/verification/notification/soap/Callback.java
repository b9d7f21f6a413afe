/*
 * JAX-WS service interface with one operation, which receives a verification event and returns an
 * empty reply body. The service namespace ends in soap, while the request and response elements
 * live in the notification namespace of the JAXB types.
 */
package com.dortanex.banking.accounts.verification.notification.soap;

import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventRequest;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventResponse;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Callback", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Callback {

    /**
     * With BARE style the request object is the whole SOAP body element rather than a wrapped
     * parameter, so the element name and namespace given here must match the WSDL.
     */
    @WebResult(name = "handleAccountDetailsVerificationEventResponse", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification", partName = "handleAccountDetailsVerificationEventResponse")
    HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(
        @WebParam(name = "handleAccountDetailsVerificationEventRequest", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification", partName = "handleAccountDetailsVerificationEventRequest")
        HandleAccountDetailsVerificationEventRequest handleAccountDetailsVerificationEventRequest)
        throws RequestNotValidException;

}
