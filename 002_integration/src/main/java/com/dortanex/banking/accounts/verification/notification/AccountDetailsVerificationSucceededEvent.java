/*
 * Event subtype that adds twelve answer fields to the base reference and description. Each is a Y
 * or N Response about the account's state, or about whether a detail of the person or company
 * matched. JAXB fills the fields directly, and an answer whose element is absent stays null, so
 * readers must handle null as well as Y and N.
 */
package com.dortanex.banking.accounts.verification.notification;

import com.dortanex.banking.accounts.verification.Response;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountDetailsVerificationSucceededEvent")
public class AccountDetailsVerificationSucceededEvent extends AccountDetailsVerificationEvent {

    /**
     * The fields follow the same order and names as VerifyVendorEftPaymentChannelResult, but that
     * class uses a Response type that also allows NOT_CHECKED.
     */
    protected Response accountExists;
    protected Response accountOpen;
    /**
     * Holds a single Y or N; the three-month span is not computed here, only reported.
     */
    protected Response accountOpenForAtLeastThreeMonths;
    protected Response accountDormant;
    protected Response accountAcceptsDebits;
    protected Response accountAcceptsCredits;
    protected Response personInitialsMatches;
    protected Response personSurnameMatches;
    protected Response personIdentificationMatches;
    protected Response companyNameMatches;
    protected Response companyIdentificationMatches;
    /**
     * Shares its name with the taxReferenceNumber that PersonInfo and CompanyInfo both inherit
     * from LegalEntityInfo.
     */
    protected Response taxReferenceNumberMatches;

    public Response getAccountExists() {
        return accountExists;
    }

    /**
     * Accepts null, which JAXB then leaves out of the marshalled XML; the other setters behave the
     * same.
     */
    public void setAccountExists(Response value) {
        this.accountExists = value;
    }

    public Response getAccountOpen() {
        return accountOpen;
    }

    public void setAccountOpen(Response value) {
        this.accountOpen = value;
    }

    public Response getAccountOpenForAtLeastThreeMonths() {
        return accountOpenForAtLeastThreeMonths;
    }

    public void setAccountOpenForAtLeastThreeMonths(Response value) {
        this.accountOpenForAtLeastThreeMonths = value;
    }

    public Response getAccountDormant() {
        return accountDormant;
    }

    public void setAccountDormant(Response value) {
        this.accountDormant = value;
    }

    public Response getAccountAcceptsDebits() {
        return accountAcceptsDebits;
    }

    public void setAccountAcceptsDebits(Response value) {
        this.accountAcceptsDebits = value;
    }

    public Response getAccountAcceptsCredits() {
        return accountAcceptsCredits;
    }

    public void setAccountAcceptsCredits(Response value) {
        this.accountAcceptsCredits = value;
    }

    public Response getPersonInitialsMatches() {
        return personInitialsMatches;
    }

    public void setPersonInitialsMatches(Response value) {
        this.personInitialsMatches = value;
    }

    public Response getPersonSurnameMatches() {
        return personSurnameMatches;
    }

    public void setPersonSurnameMatches(Response value) {
        this.personSurnameMatches = value;
    }

    public Response getPersonIdentificationMatches() {
        return personIdentificationMatches;
    }

    public void setPersonIdentificationMatches(Response value) {
        this.personIdentificationMatches = value;
    }

    public Response getCompanyNameMatches() {
        return companyNameMatches;
    }

    public void setCompanyNameMatches(Response value) {
        this.companyNameMatches = value;
    }

    public Response getCompanyIdentificationMatches() {
        return companyIdentificationMatches;
    }

    public void setCompanyIdentificationMatches(Response value) {
        this.companyIdentificationMatches = value;
    }

    public Response getTaxReferenceNumberMatches() {
        return taxReferenceNumberMatches;
    }

    public void setTaxReferenceNumberMatches(Response value) {
        this.taxReferenceNumberMatches = value;
    }

}
