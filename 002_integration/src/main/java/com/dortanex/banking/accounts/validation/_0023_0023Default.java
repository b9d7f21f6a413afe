/*
 * Empty JAXB bean that serves as the detail of the requestNotValid fault.
 */
package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "_0023_0023Default")
public class _0023_0023Default {

}
