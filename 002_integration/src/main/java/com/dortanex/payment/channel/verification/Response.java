/*
 * Three-way answer used in vendor EFT verification results, adding NOT_CHECKED to yes and no.
 */
package com.dortanex.payment.channel.verification;

public enum Response
{
	YES,
	NO,
	NOT_CHECKED
}
