/**
 * Makes every element of the account beans namespace-qualified in the accounts schema.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
