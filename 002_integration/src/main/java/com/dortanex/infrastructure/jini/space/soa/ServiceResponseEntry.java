/*
 * Space entry base for a service's reply, naming the request it answers and the process it goes
 * back to. Each of the three outcome methods sets the classifier plus that outcome's fields and
 * clears nothing, so a response should receive exactly one of them.
 */
package com.dortanex.infrastructure.jini.space.soa;

import java.io.Serializable;
import java.util.Arrays;

import net.jini.core.entry.Entry;

public abstract class ServiceResponseEntry implements Entry
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String responseTo;
	public String destinationProcess;
	public ResponseClassifier classifier;
	public Serializable result;
	public String failureReason;
	public String refusalMessage;
	public Enum<?>[] refusedPreConditions;

	public void succeededWith(final Serializable result)
	{
		this.classifier = ResponseClassifier.Success;
		this.result = result;
	}

	public void failedWith(final String failureReason)
	{
		this.classifier = ResponseClassifier.Failed;
		this.failureReason = failureReason;
	}

	public void refusedWith(final String message, final Enum<?>... preConditions)
	{
		this.classifier = ResponseClassifier.Refused;
		this.refusalMessage = message;
		this.refusedPreConditions = preConditions;
	}

	/**
	 * Null-safe membership test using equals. After refusedWith("m", ValidRequest),
	 * isRefusedWith(ValidRequest) is true and isRefusedWith(KnownVendor) is false; with no refusal
	 * recorded it returns false.
	 */
	public boolean isRefusedWith(final Enum<?> preCondition)
	{
		return refusedPreConditions != null && Arrays.asList(refusedPreConditions).contains(preCondition);
	}
}
