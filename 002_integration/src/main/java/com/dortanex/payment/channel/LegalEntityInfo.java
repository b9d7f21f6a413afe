/*
 * Abstract base for a vendor as a person or a company, holding the tax reference number both kinds
 * share; it may be null.
 */
package com.dortanex.payment.channel;

import java.io.Serializable;

public abstract class LegalEntityInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String taxReferenceNumber;

	public String getTaxReferenceNumber()
	{
		return taxReferenceNumber;
	}

	public void setTaxReferenceNumber(final String taxReferenceNumber)
	{
		this.taxReferenceNumber = taxReferenceNumber;
	}
}
