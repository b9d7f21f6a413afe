/*
 * JAXB enum whose XML values are the three constant names exactly as written.
 */
package com.dortanex.suppliers.credentials.file;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RateType")
@XmlEnum
public enum RateType {

    PUBLISHED,
    NEGOTIATED,
    CORPORATE;

}
