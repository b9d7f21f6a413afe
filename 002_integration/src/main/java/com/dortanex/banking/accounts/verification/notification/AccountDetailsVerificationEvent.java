/*
 * Base of the verification notification events, holding a reference and a description that every
 * subtype inherits. XmlSeeAlso lists the five subtypes so a JAXB context built from this class
 * knows them. A field typed as this base, as in HandleAccountDetailsVerificationEventRequest, can
 * then carry any subtype, told apart in XML by its type. The class is Serializable, so the
 * subtypes are too.
 */
package com.dortanex.banking.accounts.verification.notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountDetailsVerificationEvent")
@XmlSeeAlso({AccountDetailsSubmittedForVerificationEvent.class, AccountDetailsFailedPreValidationEvent.class, AccountDetailsNotEligibleForVerificationEvent.class, AccountDetailsVerificationFailedEvent.class, AccountDetailsVerificationSucceededEvent.class})
public class AccountDetailsVerificationEvent implements Serializable {

    protected String reference;
    protected String description;

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
