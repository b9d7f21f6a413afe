// Stands in for Rio.
package org.rioproject.watch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StopWatch extends Watch {
	private final ThreadLocal<Long> start = new ThreadLocal<>();
	private final List<Long> times = new CopyOnWriteArrayList<>();

	public StopWatch(String name) {
		super(name);
	}

	public void startTiming() {
		start.set(System.currentTimeMillis());
	}

	public void stopTiming() {
		times.add(System.currentTimeMillis() - start.get());
	}

	public List<Long> getTimes() {
		return times;
	}
}
