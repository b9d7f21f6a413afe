/*
 * Empty JAXB bean used as fault detail; only its element name carries meaning.
 */
package com.dortanex.transit._2008a.booking.store;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingDoesNotExist")
public class BookingDoesNotExist {
}
