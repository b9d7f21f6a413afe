/**
 * Places this package's JAXB types in the verification namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/verification", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.banking.accounts.verification;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
