/*
 * Validation result holding a Boolean verdict and, separately, a reason from
 * InvalidVendorEftPaymentChannelReason. The class does not tie the two together, so a reason may
 * be set alongside a true verdict and either field may be null; read the verdict first.
 */
package com.dortanex.payment.channel.validation;

import java.io.Serializable;

public class ValidateVendorPaymentChannelResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Boolean vendorPaymentChannelValid;
	private InvalidVendorEftPaymentChannelReason invalidVendorPaymentChannelReason;

	public Boolean getVendorPaymentChannelValid()
	{
		return vendorPaymentChannelValid;
	}

	public void setVendorPaymentChannelValid(final Boolean vendorPaymentChannelValid)
	{
		this.vendorPaymentChannelValid = vendorPaymentChannelValid;
	}

	public InvalidVendorEftPaymentChannelReason getInvalidVendorPaymentChannelReason()
	{
		return invalidVendorPaymentChannelReason;
	}

	public void setInvalidVendorPaymentChannelReason(final InvalidVendorEftPaymentChannelReason invalidVendorPaymentChannelReason)
	{
		this.invalidVendorPaymentChannelReason = invalidVendorPaymentChannelReason;
	}
}
