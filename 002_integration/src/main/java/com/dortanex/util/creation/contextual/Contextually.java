package com.dortanex.util.creation.contextual;

import com.dortanex.infrastructure.jini.space.soa.ProcessEntry;
import com.dortanex.infrastructure.jini.space.soa.ProcessState;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;

import java.util.UUID;

/**
 * Creates entries joined to the entry they are created from: a process to the request that
 * starts it, a request to the process that sends it, a response to the request it answers.
 */
public final class Contextually
{
	public static <T> T create(final Class<T> type)
	{
		return create(type, null);
	}

	public static <T> T create(final Class<T> type, final Object context)
	{
		final InContextOf inContextOf = type.getAnnotation(InContextOf.class);

		if (inContextOf != null && !inContextOf.value().isInstance(context)) {
			throw new IllegalArgumentException(
				type.getName() + " can only be created in the context of a " + inContextOf.value().getName() +
					", not of " + context + ".");
		}

		final T created;

		try {
			created = type.getConstructor().newInstance();
		}
		catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("Unable to create a " + type.getName() + ".", e);
		}

		assignNewId(created);

		if (context != null) {
			join(created, context);
		}

		return created;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void join(final Object created, final Object context)
	{
		if (created instanceof ProcessEntry && context instanceof ServiceRequestEntry) {
			final ProcessEntry processEntry = (ProcessEntry) created;
			processEntry.startedBy = (ServiceRequestEntry) context;
			processEntry.state = ProcessState.Active;
		}
		else if (created instanceof ServiceRequestEntry && context instanceof ProcessEntry) {
			((ServiceRequestEntry) created).sourceProcess = ((ProcessEntry) context).id;
		}
		else if (created instanceof ServiceResponseEntry && context instanceof ServiceRequestEntry) {
			final ServiceResponseEntry response = (ServiceResponseEntry) created;
			final ServiceRequestEntry request = (ServiceRequestEntry) context;
			response.responseTo = request.id;
			response.destinationProcess = request.sourceProcess;
		}
		else {
			throw new IllegalArgumentException(
				"A " + created.getClass().getName() + " cannot be created in the context of " + context + ".");
		}
	}

	private static void assignNewId(final Object created)
	{
		try {
			created.getClass().getField("id").set(created, UUID.randomUUID().toString());
		}
		catch (final NoSuchFieldException e) {
			// Not an entry with an id
		}
		catch (final IllegalAccessException | IllegalArgumentException e) {
			throw new IllegalArgumentException("Unable to set the id of a " + created.getClass().getName() + ".", e);
		}
	}
}
