/**
 * Makes every element of this package's beans namespace-qualified in the credentials schema.
 */
@XmlSchema(namespace = "http://dortanex.com/transit/2008a/suppliers/credentials", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
