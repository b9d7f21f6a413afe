package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Abstract JAXB base for account holders; XmlSeeAlso registers Person and Company so that either
 * can stand in its place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountHolder")
@XmlSeeAlso({Person.class, Company.class})
public abstract class AccountHolder {

}
