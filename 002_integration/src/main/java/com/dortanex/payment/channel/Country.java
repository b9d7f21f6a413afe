/*
 * Supported countries with display names: getName gives "South Africa" where name() gives
 * SOUTH_AFRICA.
 */
package com.dortanex.payment.channel;

public enum Country
{
	SOUTH_AFRICA("South Africa"),
	NAMIBIA("Namibia");

	private final String name;

	Country(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
