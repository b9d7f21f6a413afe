/*
 * Person form of a legal entity: a name, a country, and identity and passport numbers beside the
 * inherited tax reference. Name and country must be non-null. Because name is also marked Valid,
 * validation cascades into PersonName, so a null middleNames list fails too. Neither the identity
 * number nor the passport number is required.
 */
package com.dortanex.payment.channel;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class PersonInfo extends LegalEntityInfo
{
	private static final long serialVersionUID = 1L;

	@NotNull
	@Valid
	private PersonName name;
	@NotNull
	private Country country;
	private String identityNumber;
	private String passportNumber;

	public PersonName getName()
	{
		return name;
	}

	public void setName(final PersonName name)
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

	public String getIdentityNumber()
	{
		return identityNumber;
	}

	public void setIdentityNumber(final String identityNumber)
	{
		this.identityNumber = identityNumber;
	}

	public String getPassportNumber()
	{
		return passportNumber;
	}

	public void setPassportNumber(final String passportNumber)
	{
		this.passportNumber = passportNumber;
	}
}
