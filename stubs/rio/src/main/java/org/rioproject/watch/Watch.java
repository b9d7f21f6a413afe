// Stands in for Rio.
package org.rioproject.watch;

public class Watch {
	private final String name;

	public Watch(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
