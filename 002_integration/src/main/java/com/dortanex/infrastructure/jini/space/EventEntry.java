/*
 * Abstract space entry that gives event entries a public string id, the public-field form Jini
 * entries use.
 */
package com.dortanex.infrastructure.jini.space;

import net.jini.core.entry.Entry;

public abstract class EventEntry implements Entry
{
	private static final long serialVersionUID = 1L;

	public String id;
}
