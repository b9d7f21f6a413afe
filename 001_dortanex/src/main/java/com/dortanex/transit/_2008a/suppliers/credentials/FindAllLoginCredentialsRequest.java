/*
 * JAXB request bean naming a corporate key and a supplier key to filter credentials by, written in
 * that order. In the test, a known corporate with a null supplier gets an empty list back, so both
 * keys must be set to get a match.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsRequest", propOrder = {"corporateInfo", "supplierInfo"})
public class FindAllLoginCredentialsRequest {

    protected String corporateInfo;

    protected String supplierInfo;

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String value) {
        this.corporateInfo = value;
    }

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String value) {
        this.supplierInfo = value;
    }

}
