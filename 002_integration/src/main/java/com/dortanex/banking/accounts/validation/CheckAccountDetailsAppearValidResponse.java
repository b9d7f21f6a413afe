/*
 * JAXB answer bean for an account check: a validity flag plus an optional reason.
 */
package com.dortanex.banking.accounts.validation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckAccountDetailsAppearValidResponse")
public class CheckAccountDetailsAppearValidResponse {

    /**
     * A primitive, so it defaults to false and is always written, even if it was never set.
     */
    protected boolean accountDetailsAppearValid;
    /**
     * An object that stays null unless set, and JAXB then writes no element for it.
     */
    protected InvalidAccountDetailsReason invalidAccountDetailsReason;

    public boolean isAccountDetailsAppearValid() {
        return accountDetailsAppearValid;
    }

    public void setAccountDetailsAppearValid(boolean value) {
        this.accountDetailsAppearValid = value;
    }

    public InvalidAccountDetailsReason getInvalidAccountDetailsReason() {
        return invalidAccountDetailsReason;
    }

    public void setInvalidAccountDetailsReason(InvalidAccountDetailsReason value) {
        this.invalidAccountDetailsReason = value;
    }

}
