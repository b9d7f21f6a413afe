/*
 * JAXB answer bean carrying the full CredentialInfo for a booking, so callers get the rate type,
 * uri and raw credential element together, unlike the store's answer, which holds only an id
 * string.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingResponse", propOrder = {"credential"})
public class FindLoginCredentialForBookingResponse {

    protected CredentialInfo credential;

    public CredentialInfo getCredential() {
        return credential;
    }

    public void setCredential(CredentialInfo value) {
        this.credential = value;
    }

}
