/*
 * Request body for the callback. Its one field is typed as the event base, so it may hold any
 * subclass listed in that base's XmlSeeAlso, and the receiver must check the runtime class to
 * learn which outcome arrived.
 */
package com.dortanex.banking.accounts.verification.notification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HandleAccountDetailsVerificationEventRequest")
public class HandleAccountDetailsVerificationEventRequest {

    protected AccountDetailsVerificationEvent accountDetailsVerificationEvent;

    public AccountDetailsVerificationEvent getAccountDetailsVerificationEvent() {
        return accountDetailsVerificationEvent;
    }

    public void setAccountDetailsVerificationEvent(AccountDetailsVerificationEvent value) {
        this.accountDetailsVerificationEvent = value;
    }

}
