/*
 * JAXB bean describing one login credential: the raw login element, its rate type, the uri that
 * identifies it, and the supplier and corporate keys it belongs to. propOrder fixes the XML
 * element order, with the credential element first. Lookups by uri and by corporate and supplier
 * both answer with these beans.
 */
package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

import com.dortanex.transit._2008a.payment.RateType;
import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialInfo", propOrder = {"credential", "rateType", "uri", "supplierInfo", "corporateInfo"})
public class CredentialInfo {

    // Any single XML element is kept as a DOM Element, so the login fields are not fixed by this
    // schema; the test reads its user attribute directly.
    @XmlAnyElement
    protected Element credential;

    protected RateType rateType;

    protected String uri;

    protected String supplierInfo;

    protected String corporateInfo;

    public Element getCredential() {
        return credential;
    }

    public void setCredential(Element value) {
        this.credential = value;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(RateType value) {
        this.rateType = value;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String value) {
        this.supplierInfo = value;
    }

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String value) {
        this.corporateInfo = value;
    }

}
