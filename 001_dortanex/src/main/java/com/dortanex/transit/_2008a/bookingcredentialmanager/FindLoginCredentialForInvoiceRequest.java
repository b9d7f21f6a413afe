/*
 * JAXB request bean naming one invoice for the booking credential manager, whose answer holds the
 * whole CredentialInfo rather than an id string.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForInvoiceRequest", propOrder = {"invoice"})
public class FindLoginCredentialForInvoiceRequest {

    protected String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String value) {
        this.invoice = value;
    }

}
