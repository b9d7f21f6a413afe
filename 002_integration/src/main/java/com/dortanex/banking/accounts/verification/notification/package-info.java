/**
 * Puts this package's JAXB types in the notification namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://dortanex.com/banking/accounts/verification/notification", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.banking.accounts.verification.notification;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
