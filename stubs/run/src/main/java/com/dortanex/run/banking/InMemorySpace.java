/*
 * Keeps each entry as serialized bytes in one list guarded by the instance lock; write wakes any
 * take blocked in find, which deserializes entries from the oldest on and removes the first match.
 */
package com.dortanex.run.banking;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.rmi.MarshalledObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.jini.core.entry.Entry;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lease.Lease;
import net.jini.core.transaction.Transaction;
import net.jini.space.JavaSpace05;
import net.jini.space.MatchSet;

/**
 * Stands in for a JavaSpaces server (Outrigger needs java.rmi.activation, gone since Java 17): an
 * in-memory space without transactions or leases. Entries are copied in and out by serialization and
 * matched as JavaSpaces do: same class or a subclass of the template's, and every non-null public field
 * of the template equal, in serialized form, to the entry's.
 */
public class InMemorySpace implements JavaSpace05 {

	private final List<byte[]> entries = new ArrayList<byte[]>();

	/**
	 * The lease is ignored and null is returned, unlike JavaSpaces, which returns a Lease; an
	 * entry stays until it is taken.
	 */
	public synchronized Lease write(Entry entry, Transaction txn, long lease) {
		entries.add(serialize(entry));
		notifyAll();
		return null;
	}

	public Entry take(Entry tmpl, Transaction txn, long timeout) throws InterruptedException {
		return find(tmpl, timeout);
	}

	public Entry takeIfExists(Entry tmpl, Transaction txn, long timeout) throws InterruptedException {
		return find(tmpl, 0);
	}

	private synchronized Entry find(Entry tmpl, long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + Math.min(timeout, Long.MAX_VALUE / 2);
		while (true) {
			for (Iterator<byte[]> i = entries.iterator(); i.hasNext();) {
				Entry entry = (Entry) deserialize(i.next());
				if (matches(tmpl, entry)) {
					i.remove();
					return entry;
				}
			}
			long left = end - System.currentTimeMillis();
			if (left <= 0)
				return null;
			wait(left);
		}
	}

	private boolean matches(Entry tmpl, Entry entry) {
		if (tmpl == null)
			return true;
		if (!tmpl.getClass().isInstance(entry))
			return false;
		try {
			for (Field field : tmpl.getClass().getFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.get(tmpl) == null)
					continue;
				if (!Arrays.equals(serialize(field.get(tmpl)), serialize(field.get(entry))))
					return false;
			}
			return true;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] serialize(Object object) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(object);
			out.close();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalArgumentException("Entry is not serializable: " + object, e);
		}
	}

	private static Object deserialize(byte[] bytes) {
		try {
			return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Unlike JavaSpaces, where read returns a match without removing it, this throws.
	 */
	public Entry read(Entry tmpl, Transaction txn, long timeout) {
		throw new UnsupportedOperationException();
	}

	public Entry readIfExists(Entry tmpl, Transaction txn, long timeout) {
		throw new UnsupportedOperationException();
	}

	public EventRegistration notify(Entry tmpl, Transaction txn, RemoteEventListener listener, long lease,
			MarshalledObject handback) {
		throw new UnsupportedOperationException();
	}

	public Entry snapshot(Entry entry) {
		throw new UnsupportedOperationException();
	}

	public List write(List entries, Transaction txn, List leases) {
		throw new UnsupportedOperationException();
	}

	public Collection take(Collection tmpls, Transaction txn, long timeout, long maxEntries) {
		throw new UnsupportedOperationException();
	}

	public MatchSet contents(Collection tmpls, Transaction txn, long leaseDuration, long maxEntries) {
		throw new UnsupportedOperationException();
	}

	public EventRegistration registerForAvailabilityEvent(Collection tmpls, Transaction txn, boolean visibilityOnly,
			RemoteEventListener listener, long leaseDuration, MarshalledObject handback) {
		throw new UnsupportedOperationException();
	}
}
