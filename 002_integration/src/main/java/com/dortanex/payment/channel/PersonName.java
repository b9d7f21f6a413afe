/*
 * Person name with first, middle and last parts. middleNames starts as an empty ArrayList so a new
 * instance passes its NotNull check. The getter hands out that live list, so callers may add to
 * it, while setMiddleNames(null) would fail validation.
 */
package com.dortanex.payment.channel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class PersonName implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String firstName;
	@NotNull
	private List<String> middleNames = new ArrayList<String>();
	private String lastName;

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(final String firstName)
	{
		this.firstName = firstName;
	}

	public List<String> getMiddleNames()
	{
		return middleNames;
	}

	public void setMiddleNames(final List<String> middleNames)
	{
		this.middleNames = middleNames;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(final String lastName)
	{
		this.lastName = lastName;
	}
}
