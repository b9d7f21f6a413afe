// Stands in for Rio: the context whoever plays Rio hands to a bean.
package org.rioproject.core.jsb;

import org.rioproject.watch.WatchRegistry;

public class SimpleServiceBeanContext implements ServiceBeanContext {
	private final WatchRegistry watchRegistry = new WatchRegistry();

	public WatchRegistry getWatchRegistry() {
		return watchRegistry;
	}
}
