/**
 * Makes every element of this package's beans namespace-qualified in the booking store schema.
 */
@XmlSchema(namespace = "http://dortanex.com/transit/2008a/booking/store", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.booking.store;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
