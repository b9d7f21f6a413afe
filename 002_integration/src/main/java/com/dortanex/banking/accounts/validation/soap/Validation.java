/*
 * Service endpoint interface for the account validation check, with one operation. The BARE
 * parameter style puts the request and response beans straight into the SOAP body as the named
 * elements, with no operation wrapper. Those elements belong to the validation schema namespace,
 * not the soap one. A bad request comes back as RequestNotValidException, and callers must also
 * handle the declared RemoteException.
 */
package com.dortanex.banking.accounts.validation.soap;

import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidRequest;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse;

import java.rmi.RemoteException;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "Validation", targetNamespace = "http://dortanex.com/banking/accounts/validation/soap")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Validation {

    @WebResult(name = "checkAccountDetailsAppearValidResponse", targetNamespace = "http://dortanex.com/banking/accounts/validation", partName = "checkAccountDetailsAppearValidResponse")
    CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValid(
        @WebParam(name = "checkAccountDetailsAppearValidRequest", targetNamespace = "http://dortanex.com/banking/accounts/validation", partName = "checkAccountDetailsAppearValidRequest")
        CheckAccountDetailsAppearValidRequest checkAccountDetailsAppearValidRequest)
        throws RequestNotValidException, RemoteException;

}
