/*
 * JAX-WS interface for the verification service, with one operation that takes account details
 * plus callback details and returns a reference. Besides the two declared faults, a call may fail
 * with RemoteException.
 */
package com.dortanex.banking.accounts.verification.soap;

import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse;

import java.rmi.RemoteException;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Verification", targetNamespace = "http://dortanex.com/banking/accounts/verification/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Verification {

    /**
     * BARE style sends the request object itself as the body element, and the result is the
     * response element named here, in the verification namespace rather than the soap one.
     */
    @WebResult(name = "submitAccountDetailsForVerificationResponse", targetNamespace = "http://dortanex.com/banking/accounts/verification", partName = "submitAccountDetailsForVerificationResponse")
    SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(
        @WebParam(name = "submitAccountDetailsForVerificationRequest", targetNamespace = "http://dortanex.com/banking/accounts/verification", partName = "submitAccountDetailsForVerificationRequest")
        SubmitAccountDetailsForVerificationRequest submitAccountDetailsForVerificationRequest)
        throws AccountDetailsDoNotAppearValidException, RequestNotValidException, RemoteException;

}
