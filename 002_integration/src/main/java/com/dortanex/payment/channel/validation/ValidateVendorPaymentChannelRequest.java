/*
 * Validation request entry that adds no fields to the vendor and channel it inherits.
 */
package com.dortanex.payment.channel.validation;

import com.dortanex.payment.channel.VendorPaymentChannelRequest;

public class ValidateVendorPaymentChannelRequest extends VendorPaymentChannelRequest
{
	private static final long serialVersionUID = 1L;
}
