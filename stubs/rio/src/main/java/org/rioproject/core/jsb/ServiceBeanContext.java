// Stands in for Rio.
package org.rioproject.core.jsb;

import org.rioproject.watch.WatchRegistry;

public interface ServiceBeanContext {
	WatchRegistry getWatchRegistry();
}
