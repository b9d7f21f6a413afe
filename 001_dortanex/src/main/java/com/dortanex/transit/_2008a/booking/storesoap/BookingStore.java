/*
 * Service endpoint interface of the booking store: each call takes one request bean and returns
 * one response bean, or raises its checked fault, which JAX-WS turns into a SOAP fault. With no
 * binding annotation it uses the JAX-WS defaults, document style with wrapped parameters. The
 * answers hold only credential id strings.
 */
package com.dortanex.transit._2008a.booking.storesoap;

import com.dortanex.transit._2008a.booking.store.FindCredentialIdForBookingRequest;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForBookingResponse;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForInvoiceRequest;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForInvoiceResponse;

import javax.jws.WebService;

/**
 * Tells which login credential a booking or an invoice was made with.
 */
@WebService(name = "BookingStore", targetNamespace = "http://dortanex.com/transit/2008a/booking/storesoap")
public interface BookingStore {

	FindCredentialIdForBookingResponse findCredentialIdForBooking(FindCredentialIdForBookingRequest request)
			throws BookingDoesNotExist;

	FindCredentialIdForInvoiceResponse findCredentialIdForInvoice(FindCredentialIdForInvoiceRequest request)
			throws InvoiceDoesNotExist;
}
