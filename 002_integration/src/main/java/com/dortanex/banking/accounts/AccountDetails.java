/*
 * JAXB bean holding the bank account data sent for validation: bank uri, branch code, account
 * number, account type, holder and tax reference. Field access means JAXB binds the six fields
 * themselves, so the getters and setters do not decide what goes into the XML.
 */
package com.dortanex.banking.accounts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountDetails")
public class AccountDetails {

    protected String bankUri;
    protected String branchCode;
    protected String accountNumber;
    protected AccountType accountType;
    /**
     * Declared as the abstract AccountHolder, so a Person or a Company is written with its
     * concrete XML type.
     */
    protected AccountHolder accountHolder;
    protected String taxReferenceNumber;

    public String getBankUri() {
        return bankUri;
    }

    public void setBankUri(String value) {
        this.bankUri = value;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String value) {
        this.branchCode = value;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    public void setAccountType(AccountType value) {
        this.accountType = value;
    }

    public AccountHolder getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(AccountHolder value) {
        this.accountHolder = value;
    }

    public String getTaxReferenceNumber() {
        return taxReferenceNumber;
    }

    public void setTaxReferenceNumber(String value) {
        this.taxReferenceNumber = value;
    }

}
