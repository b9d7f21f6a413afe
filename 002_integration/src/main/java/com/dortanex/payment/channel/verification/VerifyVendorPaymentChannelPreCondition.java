package com.dortanex.payment.channel.verification;

public enum VerifyVendorPaymentChannelPreCondition
{
	ValidRequest,
	KnownVendor,
	ValidVendorPaymentChannel
}
