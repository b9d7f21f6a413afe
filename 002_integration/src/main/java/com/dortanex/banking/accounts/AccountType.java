/*
 * JAXB enum of account kinds, with UNKNOWN as the catch-all value.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AccountType")
@XmlEnum
public enum AccountType {

    CURRENT,
    SAVINGS,
    TRANSMISSION,
    BOND_ACCOUNT,
    SUBSCRIPTION_SHARE,
    UNKNOWN;

}
