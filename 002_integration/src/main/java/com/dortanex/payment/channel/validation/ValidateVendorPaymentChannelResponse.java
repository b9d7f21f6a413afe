/*
 * Reply entry for a payment-channel validation, with outcome and result fields inherited from
 * ServiceResponseEntry.
 */
package com.dortanex.payment.channel.validation;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(ValidateVendorPaymentChannelRequest.class)
public class ValidateVendorPaymentChannelResponse extends ServiceResponseEntry
{
	private static final long serialVersionUID = 1L;
}
