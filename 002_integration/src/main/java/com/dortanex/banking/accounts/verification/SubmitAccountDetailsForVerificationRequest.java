/*
 * Request body for submitting account details for verification: the account details to check plus
 * the callback details, both bound by field to the schema type of the same name. Either part may
 * be null, because nothing in this class rejects a missing one.
 */
package com.dortanex.banking.accounts.verification;

import com.dortanex.banking.accounts.AccountDetails;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmitAccountDetailsForVerificationRequest")
public class SubmitAccountDetailsForVerificationRequest {

    protected AccountDetails accountDetails;
    protected SoapWebServiceCallbackDetails callbackDetails;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetails value) {
        this.accountDetails = value;
    }

    public SoapWebServiceCallbackDetails getCallbackDetails() {
        return callbackDetails;
    }

    public void setCallbackDetails(SoapWebServiceCallbackDetails value) {
        this.callbackDetails = value;
    }

}
