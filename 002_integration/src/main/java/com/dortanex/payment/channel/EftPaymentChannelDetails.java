/*
 * EFT bank-account details for a vendor's payment channel: bank URI, branch code, account number
 * and account type. Bean validation requires only accountType, and UNKNOWN is a legal value for
 * it. The string fields are stored as given, with no format or length checks.
 */
package com.dortanex.payment.channel;

import javax.validation.constraints.NotNull;

public class EftPaymentChannelDetails extends PaymentChannelDetails
{
	private static final long serialVersionUID = 1L;

	private String bankUri;
	private String branchCode;
	private String accountNumber;
	@NotNull
	private AccountType accountType;

	public String getBankUri()
	{
		return bankUri;
	}

	public void setBankUri(final String bankUri)
	{
		this.bankUri = bankUri;
	}

	public String getBranchCode()
	{
		return branchCode;
	}

	public void setBranchCode(final String branchCode)
	{
		this.branchCode = branchCode;
	}

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public void setAccountNumber(final String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public AccountType getAccountType()
	{
		return accountType;
	}

	public void setAccountType(final AccountType accountType)
	{
		this.accountType = accountType;
	}
}
