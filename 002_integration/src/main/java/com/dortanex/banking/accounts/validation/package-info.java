/**
 * Makes every element of the validation beans namespace-qualified in the validation schema.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/validation", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
