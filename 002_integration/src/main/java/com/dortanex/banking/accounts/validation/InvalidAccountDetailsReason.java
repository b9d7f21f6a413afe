/*
 * JAXB enum of the reasons account details fail the check; the constant names are the XML values.
 */
package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InvalidAccountDetailsReason")
@XmlEnum
public enum InvalidAccountDetailsReason {

    BANK_DOES_NOT_EXIST,
    BRANCH_DOES_NOT_EXIST,
    BRANCH_DOES_NOT_BELONG_TO_BANK,
    ACCOUNT_NUMBER_IS_INVALID,
    ACCOUNT_HOLDER_IS_INVALID;

}
