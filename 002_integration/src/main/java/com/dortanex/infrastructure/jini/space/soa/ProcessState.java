/*
 * Process states for ProcessEntry; Active is the only value declared.
 */
package com.dortanex.infrastructure.jini.space.soa;

public enum ProcessState
{
	Active
}
