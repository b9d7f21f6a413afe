/**
 * Makes elements of beans in this package, CredentialInfo included, namespace-qualified.
 */
@XmlSchema(namespace = "http://dortanex.com/transit/2008a/suppliers", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
