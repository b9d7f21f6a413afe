/*
 * Base JAXB binding for one credential entry. Its named fields map to XML attributes, and any
 * child elements the schema does not name are kept as raw DOM elements. Field access means JAXB
 * reads and writes the fields directly and bypasses the accessors.
 */
package com.dortanex.suppliers.credentials.file;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialInfo", propOrder = {"any"})
@XmlSeeAlso({CorporateCredentialInfo.class})
public class CredentialInfo {
    @XmlAnyElement
    protected List<Element> any;

    @XmlAttribute(name = "uri", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String uri;

    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "supplierInfo", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String supplierInfo;

    @XmlAttribute(name = "rateType", required = true)
    protected RateType rateType;

    // Creates the list on the first call and returns the live list itself, so callers add or
    // remove child elements on it directly, since there is no setter.
    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return any;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String value) {
        this.supplierInfo = value;
    }

    public RateType getRateType() {
        return rateType;
    }

    public void setRateType(RateType value) {
        this.rateType = value;
    }

}
