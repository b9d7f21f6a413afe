/*
 * Holds the repeated entries of a credentials document: each child element named credentialInfo is
 * bound as a CorporateCredentialInfo.
 */
package com.dortanex.suppliers.credentials.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfCredentials", propOrder = {"credentialInfo"})
public class ListOfCredentials {
    protected List<CorporateCredentialInfo> credentialInfo;

    // Creates the list lazily, so it never returns null, and hands back the live list for callers
    // to fill.
    public List<CorporateCredentialInfo> getCredentialInfo() {
        if (credentialInfo == null) {
            credentialInfo = new ArrayList<CorporateCredentialInfo>();
        }
        return this.credentialInfo;
    }

}
