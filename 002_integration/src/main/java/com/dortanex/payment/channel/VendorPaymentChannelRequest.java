package com.dortanex.payment.channel;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * What a validation and a verification request both carry: the vendor and its payment channel.
 */
public abstract class VendorPaymentChannelRequest extends ServiceRequestEntry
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
