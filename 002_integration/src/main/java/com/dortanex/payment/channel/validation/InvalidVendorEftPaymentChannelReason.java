/*
 * Reasons an EFT payment channel may be judged invalid, running from the bank down to the account
 * holder.
 */
package com.dortanex.payment.channel.validation;

public enum InvalidVendorEftPaymentChannelReason
{
	BANK_DOES_NOT_EXIST,
	BRANCH_DOES_NOT_EXIST,
	BRANCH_DOES_NOT_BELONG_TO_BANK,
	ACCOUNT_NUMBER_IS_INVALID,
	ACCOUNT_HOLDER_IS_INVALID
}
