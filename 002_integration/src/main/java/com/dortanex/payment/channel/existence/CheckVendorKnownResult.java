/*
 * Result holding a Boolean vendorKnown, so it has three states: true, false, or null when never
 * set.
 */
package com.dortanex.payment.channel.existence;

import java.io.Serializable;

public class CheckVendorKnownResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Boolean vendorKnown;

	public Boolean getVendorKnown()
	{
		return vendorKnown;
	}

	public void setVendorKnown(final Boolean vendorKnown)
	{
		this.vendorKnown = vendorKnown;
	}
}
