/*
 * The single condition a vendor-known check may be refused on.
 */
package com.dortanex.payment.channel.existence;

public enum CheckVendorKnownPreCondition
{
	ValidRequest
}
