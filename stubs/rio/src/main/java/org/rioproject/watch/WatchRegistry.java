// Stands in for Rio.
package org.rioproject.watch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WatchRegistry {
	private final Map<String, Watch> watches = new ConcurrentHashMap<>();

	public void register(Watch... toRegister) {
		for(Watch watch : toRegister)
			watches.put(watch.getName(), watch);
	}

	public Watch get(String name) {
		return watches.get(name);
	}
}
