/*
 * Company form of a legal entity, adding a name, a country and a registration number to the
 * inherited tax reference. Under bean validation only country must be non-null; the name and
 * registration number are unchecked and may be null.
 */
package com.dortanex.payment.channel;

import javax.validation.constraints.NotNull;

public class CompanyInfo extends LegalEntityInfo
{
	private static final long serialVersionUID = 1L;

	private String name;
	@NotNull
	private Country country;
	private String registrationNumber;

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public Country getCountry()
	{
		return country;
	}

	public void setCountry(final Country country)
	{
		this.country = country;
	}

	public String getRegistrationNumber()
	{
		return registrationNumber;
	}

	public void setRegistrationNumber(final String registrationNumber)
	{
		this.registrationNumber = registrationNumber;
	}
}
