// Stands in for Rio.
package org.rioproject.watch;

import java.util.concurrent.atomic.AtomicLong;

public class CounterWatch extends Watch {
	private final AtomicLong count = new AtomicLong();

	public CounterWatch(String name) {
		super(name);
	}

	public void increment() {
		count.incrementAndGet();
	}

	public long getCount() {
		return count.get();
	}
}
