/*
 * JAXB answer bean for a lookup by uri; credentialInfo stays null when no credential has that uri,
 * as the test checks with an unknown uri.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialUsingIDResponse", propOrder = {"credentialInfo"})
public class FindLoginCredentialUsingIDResponse {

    protected CredentialInfo credentialInfo;

    public CredentialInfo getCredentialInfo() {
        return credentialInfo;
    }

    public void setCredentialInfo(CredentialInfo value) {
        this.credentialInfo = value;
    }

}
