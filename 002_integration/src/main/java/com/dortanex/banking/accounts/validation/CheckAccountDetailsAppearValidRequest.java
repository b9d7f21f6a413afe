/*
 * JAXB request bean wrapping one AccountDetails to check; the Validation service takes this bean
 * as its whole bare message part.
 */
package com.dortanex.banking.accounts.validation;

import com.dortanex.banking.accounts.AccountDetails;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckAccountDetailsAppearValidRequest")
public class CheckAccountDetailsAppearValidRequest {

    protected AccountDetails accountDetails;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(AccountDetails value) {
        this.accountDetails = value;
    }

}
