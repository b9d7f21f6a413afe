/*
 * JAXB account holder for a person: first name, middle names, initials, surname and one
 * Identification. All of these are plain strings except the identification, whose concrete
 * subtype, such as an ID number or a passport number, is written as its XML type.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Person")
public class Person extends AccountHolder {

    protected String firstName;
    protected String middleNames;
    protected String initials;
    protected String surname;
    /**
     * Typed as the abstract Identification, so an ID number and a passport number share this one
     * slot.
     */
    protected Identification personIdentification;

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getMiddleNames() {
        return middleNames;
    }

    public void setMiddleNames(String value) {
        this.middleNames = value;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String value) {
        this.initials = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public Identification getPersonIdentification() {
        return personIdentification;
    }

    public void setPersonIdentification(Identification value) {
        this.personIdentification = value;
    }

}
