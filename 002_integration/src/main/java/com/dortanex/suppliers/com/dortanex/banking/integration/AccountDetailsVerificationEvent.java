/*
 * Wraps a banking account-details verification notification in a space entry so that the callback
 * service can write it into a JavaSpace.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration;

import com.dortanex.infrastructure.jini.space.EventEntry;

import javax.validation.constraints.NotNull;
import javax.xml.bind.annotation.XmlAttribute;

public class AccountDetailsVerificationEvent extends EventEntry {

    private static final long serialVersionUID = 7525668094717119489L;

    @NotNull
    @XmlAttribute
    public com.dortanex.banking.accounts.verification.notification.
            AccountDetailsVerificationEvent accountDetailsVerificationEvent;

    @Override
    public String toString() {
        // Prints the nested event followed by a space, or "(not defined)" when it is null.
        return "ACCOUNT DETAILS VERIFICATION EVENT: {Account Details Verification Event: " + (accountDetailsVerificationEvent != null ? accountDetailsVerificationEvent + " " : "(not defined) ") + "}";
    }
}
