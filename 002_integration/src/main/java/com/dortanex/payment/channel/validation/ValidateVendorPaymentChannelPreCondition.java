/*
 * Conditions a payment-channel validation may be refused on, tested with isRefusedWith.
 */
package com.dortanex.payment.channel.validation;

public enum ValidateVendorPaymentChannelPreCondition
{
	ValidRequest,
	KnownVendor
}
