package com.dortanex.payment.channel.verification;

import com.dortanex.payment.channel.VendorPaymentChannelRequest;

public class VerifyVendorPaymentChannelRequest extends VendorPaymentChannelRequest
{
	private static final long serialVersionUID = 1L;
}
