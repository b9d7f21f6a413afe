/*
 * Extends the XML-bound credential entry with one more required attribute, corporateInfo, typed as
 * a URI in the schema. Entries in a credentials list are bound to this class, so each carries it
 * beside the inherited uri, supplier and rate fields.
 */
package com.dortanex.suppliers.credentials.file;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorporateCredentialInfo")
public class CorporateCredentialInfo extends CredentialInfo {

    @XmlAttribute(name = "corporateInfo", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String corporateInfo;

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String value) {
        this.corporateInfo = value;
    }

}
