/*
 * Serializable result of verifying a vendor's EFT account, holding twelve three-way answers about
 * the account, the person and the company. The fields share their names with
 * AccountDetailsVerificationSucceededEvent but use this package's Response, whose NOT_CHECKED has
 * no counterpart in the Y or N type. Every field starts null, which is distinct from NOT_CHECKED.
 */
package com.dortanex.payment.channel.verification;

import java.io.Serializable;

public class VerifyVendorEftPaymentChannelResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Response accountExists;
	private Response accountOpen;
	private Response accountOpenForAtLeastThreeMonths;
	private Response accountDormant;
	private Response accountAcceptsDebits;
	private Response accountAcceptsCredits;
	private Response personInitialsMatches;
	private Response personSurnameMatches;
	private Response personIdentificationMatches;
	private Response companyNameMatches;
	private Response companyIdentificationMatches;
	/**
	 * Relates to the tax reference number that PersonInfo and CompanyInfo both inherit from
	 * LegalEntityInfo.
	 */
	private Response taxReferenceNumberMatches;

	/**
	 * Getters return the stored constant or null, and none of them maps null to NOT_CHECKED.
	 */
	public Response getAccountExists()
	{
		return accountExists;
	}

	/**
	 * Setters accept null, which clears an answer back to its unset state.
	 */
	public void setAccountExists(final Response accountExists)
	{
		this.accountExists = accountExists;
	}

	public Response getAccountOpen()
	{
		return accountOpen;
	}

	public void setAccountOpen(final Response accountOpen)
	{
		this.accountOpen = accountOpen;
	}

	public Response getAccountOpenForAtLeastThreeMonths()
	{
		return accountOpenForAtLeastThreeMonths;
	}

	public void setAccountOpenForAtLeastThreeMonths(final Response accountOpenForAtLeastThreeMonths)
	{
		this.accountOpenForAtLeastThreeMonths = accountOpenForAtLeastThreeMonths;
	}

	public Response getAccountDormant()
	{
		return accountDormant;
	}

	public void setAccountDormant(final Response accountDormant)
	{
		this.accountDormant = accountDormant;
	}

	public Response getAccountAcceptsDebits()
	{
		return accountAcceptsDebits;
	}

	public void setAccountAcceptsDebits(final Response accountAcceptsDebits)
	{
		this.accountAcceptsDebits = accountAcceptsDebits;
	}

	public Response getAccountAcceptsCredits()
	{
		return accountAcceptsCredits;
	}

	public void setAccountAcceptsCredits(final Response accountAcceptsCredits)
	{
		this.accountAcceptsCredits = accountAcceptsCredits;
	}

	public Response getPersonInitialsMatches()
	{
		return personInitialsMatches;
	}

	public void setPersonInitialsMatches(final Response personInitialsMatches)
	{
		this.personInitialsMatches = personInitialsMatches;
	}

	public Response getPersonSurnameMatches()
	{
		return personSurnameMatches;
	}

	public void setPersonSurnameMatches(final Response personSurnameMatches)
	{
		this.personSurnameMatches = personSurnameMatches;
	}

	public Response getPersonIdentificationMatches()
	{
		return personIdentificationMatches;
	}

	public void setPersonIdentificationMatches(final Response personIdentificationMatches)
	{
		this.personIdentificationMatches = personIdentificationMatches;
	}

	public Response getCompanyNameMatches()
	{
		return companyNameMatches;
	}

	public void setCompanyNameMatches(final Response companyNameMatches)
	{
		this.companyNameMatches = companyNameMatches;
	}

	public Response getCompanyIdentificationMatches()
	{
		return companyIdentificationMatches;
	}

	public void setCompanyIdentificationMatches(final Response companyIdentificationMatches)
	{
		this.companyIdentificationMatches = companyIdentificationMatches;
	}

	public Response getTaxReferenceNumberMatches()
	{
		return taxReferenceNumberMatches;
	}

	public void setTaxReferenceNumberMatches(final Response taxReferenceNumberMatches)
	{
		this.taxReferenceNumberMatches = taxReferenceNumberMatches;
	}
}
