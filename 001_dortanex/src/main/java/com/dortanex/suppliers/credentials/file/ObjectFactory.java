/*
 * Registry that JAXB uses to build this package's types and to declare its two global elements,
 * credentialInfo and logincredentials. The no-argument methods return empty beans. The annotated
 * overloads wrap an existing bean in a JAXBElement under the matching qualified name, which a
 * marshaller needs to write that bean as a document root.
 */
package com.dortanex.suppliers.credentials.file;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _CredentialInfo_QNAME = new QName("http://dortanex.com/suppliers/credentials/file", "credentialInfo");
    private final static QName _Logincredentials_QNAME = new QName("http://dortanex.com/suppliers/credentials/file", "logincredentials");


    public ListOfCredentials createListOfCredentials() {
        return new ListOfCredentials();
    }

    /**
     * Create an instance of {@link CredentialInfo }
     */
    public CredentialInfo createCredentialInfo() {
        return new CredentialInfo();
    }

    /**
     * Create an instance of {@link CorporateCredentialInfo }
     */
    public CorporateCredentialInfo createCorporateCredentialInfo() {
        return new CorporateCredentialInfo();
    }

    @XmlElementDecl(namespace = "http://dortanex.com/suppliers/credentials/file", name = "credentialInfo")
    public JAXBElement<CredentialInfo> createCredentialInfo(CredentialInfo value) {
        // The null scope marks the element as global, so it may stand as a document root.
        return new JAXBElement<CredentialInfo>(_CredentialInfo_QNAME, CredentialInfo.class, null, value);
    }

    @XmlElementDecl(namespace = "http://dortanex.com/suppliers/credentials/file", name = "logincredentials")
    public JAXBElement<ListOfCredentials> createLogincredentials(ListOfCredentials value) {
        return new JAXBElement<ListOfCredentials>(_Logincredentials_QNAME, ListOfCredentials.class, null, value);
    }

}
