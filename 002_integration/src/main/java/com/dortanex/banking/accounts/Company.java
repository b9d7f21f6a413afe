/*
 * JAXB account holder for a company: its name and one Identification. In XML, that Identification
 * can be any of the three concrete identification types, such as a company registration number.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Company")
public class Company extends AccountHolder {

    protected String name;
    protected Identification companyIdentification;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Identification getCompanyIdentification() {
        return companyIdentification;
    }

    public void setCompanyIdentification(Identification value) {
        this.companyIdentification = value;
    }

}
