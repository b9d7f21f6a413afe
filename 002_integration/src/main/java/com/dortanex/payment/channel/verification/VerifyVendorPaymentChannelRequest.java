package com.dortanex.payment.channel.verification;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.payment.channel.LegalEntityInfo;
import com.dortanex.payment.channel.PaymentChannelDetails;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class VerifyVendorPaymentChannelRequest extends ServiceRequestEntry
{
	private static final long serialVersionUID = 1L;

	@NotNull
	@Valid
	public LegalEntityInfo vendor;
	@NotNull
	@Valid
	public PaymentChannelDetails channel;
	/**
	 * The class name of the channel's details, so that templates can select a kind of channel.
	 */
	public String channelType;
}
