/*
 * Field-free Serializable base for payment channel kinds such as EftPaymentChannelDetails.
 */
package com.dortanex.payment.channel;

import java.io.Serializable;

public abstract class PaymentChannelDetails implements Serializable
{
	private static final long serialVersionUID = 1L;
}
