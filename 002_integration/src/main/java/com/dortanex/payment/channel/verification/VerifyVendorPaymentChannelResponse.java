package com.dortanex.payment.channel.verification;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(VerifyVendorPaymentChannelRequest.class)
public class VerifyVendorPaymentChannelResponse extends ServiceResponseEntry
{
	private static final long serialVersionUID = 1L;
}
