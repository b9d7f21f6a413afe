/*
 * The three outcomes a ServiceResponseEntry records, set by its succeededWith, refusedWith and
 * failedWith methods.
 */
package com.dortanex.infrastructure.jini.space.soa;

public enum ResponseClassifier
{
	Success,
	Refused,
	Failed
}
