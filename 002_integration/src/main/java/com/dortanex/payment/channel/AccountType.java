/*
 * Account kinds with display labels: getName returns the label, e.g. "Bond account", while name()
 * still returns BOND_ACCOUNT.
 */
package com.dortanex.payment.channel;

public enum AccountType
{
	CURRENT("Current"),
	SAVINGS("Savings"),
	TRANSMISSION("Transmission"),
	BOND_ACCOUNT("Bond account"),
	SUBSCRIPTION_SHARE("Subscription share"),
	UNKNOWN("Unknown");

	private final String name;

	AccountType(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
