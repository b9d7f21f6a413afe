/*
 * Reply entry for a vendor-known check; its outcome fields and helper methods come from
 * ServiceResponseEntry.
 */
package com.dortanex.payment.channel.existence;

import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(CheckVendorKnownRequest.class)
public class CheckVendorKnownResponse extends ServiceResponseEntry
{
	private static final long serialVersionUID = 1L;
}
