package com.dortanex.run.credentials;

import com.dortanex.transit._2008a.booking.store.*;
import com.dortanex.transit._2008a.booking.storesoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.booking.storesoap.BookingStore;
import com.dortanex.transit._2008a.booking.storesoap.InvoiceDoesNotExist;

import java.util.*;

// Stands in for the booking store service of the booking system; its bookings and invoices are in bookings.txt.
public class BookingStoreStandIn implements BookingStore {

	/** Credential uri by "booking URI" or "invoice URI". */
	private final Map<String, String> credentials = new HashMap<>();

	public BookingStoreStandIn() {
		try (Scanner in = new Scanner(getClass().getResourceAsStream("/bookings.txt"), "UTF-8")) {
			while (in.hasNextLine()) {
				String[] fields = in.nextLine().trim().split("\\s+");
				if (fields.length == 3 && !fields[0].startsWith("#"))
					credentials.put(fields[0] + " " + fields[1], fields[2]);
			}
		}
	}

	@Override
	public FindCredentialIdForBookingResponse findCredentialIdForBooking(FindCredentialIdForBookingRequest request)
			throws BookingDoesNotExist {
		var response = new FindCredentialIdForBookingResponse();
		response.setCredential(credentials.get("booking " + request.getBooking()));
		if (response.getCredential() == null)
			throw new BookingDoesNotExist("No booking " + request.getBooking(), new com.dortanex.transit._2008a.booking.store.BookingDoesNotExist());
		return response;
	}

	@Override
	public FindCredentialIdForInvoiceResponse findCredentialIdForInvoice(FindCredentialIdForInvoiceRequest request)
			throws InvoiceDoesNotExist {
		var response = new FindCredentialIdForInvoiceResponse();
		response.setCredential(credentials.get("invoice " + request.getInvoice()));
		if (response.getCredential() == null)
			throw new InvoiceDoesNotExist("No invoice " + request.getInvoice(), new com.dortanex.transit._2008a.booking.store.InvoiceDoesNotExist());
		return response;
	}
}
