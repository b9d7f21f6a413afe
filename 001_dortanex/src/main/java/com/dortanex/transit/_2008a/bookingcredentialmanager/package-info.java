/**
 * Makes every element of this package's beans namespace-qualified in the booking credential
 * manager schema.
 */
@XmlSchema(namespace = "http://dortanex.com/transit/2008a/bookingcredentialmanager", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
