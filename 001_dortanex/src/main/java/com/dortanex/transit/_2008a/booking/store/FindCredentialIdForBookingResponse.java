/*
 * JAXB answer bean holding one credential id string; it is a plain id, not the full credential,
 * which CredentialInfo carries in other answers.
 */
package com.dortanex.transit._2008a.booking.store;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindCredentialIdForBookingResponse", propOrder = {"credential"})
public class FindCredentialIdForBookingResponse {

    protected String credential;

    public String getCredential() {
        return credential;
    }

    public void setCredential(String value) {
        this.credential = value;
    }

}
