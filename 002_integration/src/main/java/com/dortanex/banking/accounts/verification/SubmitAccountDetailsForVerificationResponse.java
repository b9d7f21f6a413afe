/*
 * Reply to a verification submission, holding one reference string bound by field to the schema
 * type SubmitAccountDetailsForVerificationResponse.
 */
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmitAccountDetailsForVerificationResponse")
public class SubmitAccountDetailsForVerificationResponse {

    protected String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String value) {
        this.reference = value;
    }

}
