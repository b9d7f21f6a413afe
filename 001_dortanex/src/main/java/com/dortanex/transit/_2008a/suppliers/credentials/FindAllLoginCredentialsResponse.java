/*
 * JAXB answer bean holding the list of credentials that matched a find-all request.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsResponse", propOrder = {"loginCredentials"})
public class FindAllLoginCredentialsResponse {

    protected List<CredentialInfo> loginCredentials;

    // Creates the list on first call, so callers never get null; no matches gives an empty list,
    // and the test's isEmpty check relies on that. With no setter, callers add to the returned
    // live list.
    public List<CredentialInfo> getLoginCredentials() {
        if (loginCredentials == null) {
            loginCredentials = new ArrayList<CredentialInfo>();
        }
        return this.loginCredentials;
    }

}
