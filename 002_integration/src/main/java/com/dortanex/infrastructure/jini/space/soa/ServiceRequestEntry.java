package com.dortanex.infrastructure.jini.space.soa;

import net.jini.core.entry.Entry;

public abstract class ServiceRequestEntry implements Entry
{
	private static final long serialVersionUID = 1L;

	public String id;
	/**
	 * The id of the process that sent this request; its response is addressed back to it.
	 */
	public String sourceProcess;
}
