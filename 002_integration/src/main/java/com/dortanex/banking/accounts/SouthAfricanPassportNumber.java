/*
 * Concrete Identification for a passport number; it adds no fields, only its XML type name.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SouthAfricanPassportNumber")
public class SouthAfricanPassportNumber extends Identification {

}
