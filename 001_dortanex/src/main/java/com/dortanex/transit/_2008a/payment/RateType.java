/*
 * JAXB enum of rate kinds used by CredentialInfo; its XML values equal the constant names.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RateType")
@XmlEnum
public enum RateType {

    PUBLISHED,
    NEGOTIATED,
    CORPORATE;

}
