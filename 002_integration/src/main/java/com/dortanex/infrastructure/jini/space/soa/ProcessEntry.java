/*
 * Space entry base for a process, holding its id, the request that started it and its state.
 */
package com.dortanex.infrastructure.jini.space.soa;

import net.jini.core.entry.Entry;

public abstract class ProcessEntry<R extends ServiceRequestEntry> implements Entry
{
	private static final long serialVersionUID = 1L;

	public String id;
	public R startedBy;
	public ProcessState state;
}
