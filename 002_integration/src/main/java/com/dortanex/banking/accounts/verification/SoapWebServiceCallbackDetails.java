/*
 * Carries a WSDL document location plus the namespace and local part of a service name, bound
 * field by field to the schema type SoapWebServiceCallbackDetails. Nothing here checks the values,
 * so each getter returns whatever was set or unmarshalled, or null.
 */
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoapWebServiceCallbackDetails")
public class SoapWebServiceCallbackDetails {

    /**
     * Kept as text, so a caller that needs a java.net.URL must parse it and handle a malformed
     * value itself.
     */
    protected String wsdlLocationUrl;
    protected String serviceNameNamespaceUri;
    protected String serviceNameLocalPart;

    public String getWsdlLocationUrl() {
        return wsdlLocationUrl;
    }

    public void setWsdlLocationUrl(String value) {
        this.wsdlLocationUrl = value;
    }

    public String getServiceNameNamespaceUri() {
        return serviceNameNamespaceUri;
    }

    public void setServiceNameNamespaceUri(String value) {
        this.serviceNameNamespaceUri = value;
    }

    public String getServiceNameLocalPart() {
        return serviceNameLocalPart;
    }

    public void setServiceNameLocalPart(String value) {
        this.serviceNameLocalPart = value;
    }

}
