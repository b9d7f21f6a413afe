/*
 * Checked exception that JAX-WS maps to the requestNotValid fault in the notification namespace,
 * with an empty _0023_0023Default as its detail. The constructor stores the detail as given, so
 * getFaultInfo may return null.
 */
package com.dortanex.banking.accounts.verification.notification.soap;

import com.dortanex.banking.accounts.verification.notification._0023_0023Default;

import javax.xml.ws.WebFault;

@WebFault(name = "requestNotValid", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification")
public class RequestNotValidException extends Exception {

    private static final long serialVersionUID = 1L;

    private _0023_0023Default faultInfo;

    public RequestNotValidException(String message, _0023_0023Default faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public _0023_0023Default getFaultInfo() {
        return faultInfo;
    }

}
