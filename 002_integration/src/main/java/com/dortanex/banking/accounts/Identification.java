/*
 * Abstract JAXB base holding an identification number as a string. XmlSeeAlso registers the three
 * subclasses, which add no fields, so only the concrete type says what kind of number it is.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Identification")
@XmlSeeAlso({SouthAfricanIdNumber.class, SouthAfricanPassportNumber.class, SouthAfricanCompanyRegistrationNumber.class})
public abstract class Identification {

    protected String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

}
