/*
 * JAXB answer bean with the credential id string for an invoice; the field may stay null, as the
 * test stub leaves it for unknown invoices.
 */
package com.dortanex.transit._2008a.booking.store;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindCredentialIdForInvoiceResponse", propOrder = {"credential"})
public class FindCredentialIdForInvoiceResponse {

    protected String credential;

    public String getCredential() {
        return credential;
    }

    public void setCredential(String value) {
        this.credential = value;
    }

}
