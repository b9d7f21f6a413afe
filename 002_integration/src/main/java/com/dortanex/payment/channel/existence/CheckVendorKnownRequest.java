/*
 * Space request asking whether a vendor is known. The vendor must be non-null, but without Valid
 * its own fields are not validated.
 */
package com.dortanex.payment.channel.existence;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.payment.channel.LegalEntityInfo;

import javax.validation.constraints.NotNull;

public class CheckVendorKnownRequest extends ServiceRequestEntry
{
	private static final long serialVersionUID = 1L;

	@NotNull
	public LegalEntityInfo vendor;
}
