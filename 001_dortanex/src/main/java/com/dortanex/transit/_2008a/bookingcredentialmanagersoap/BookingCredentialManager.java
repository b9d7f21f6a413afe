/*
 * Service endpoint interface that turns a booking or invoice key into the full CredentialInfo. The
 * test expects the uri in the answer to equal the credential id that the booking store returns for
 * that key. It also expects a missing booking to raise this package's fault rather than the
 * store's fault of the same name.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceResponse;

import javax.jws.WebService;

/**
 * Finds the login credential that a booking or an invoice was made with.
 */
@WebService(name = "BookingCredentialManager", targetNamespace = "http://dortanex.com/transit/2008a/bookingcredentialmanagersoap")
public interface BookingCredentialManager {

	FindLoginCredentialForBookingResponse findCredentialForBooking(FindLoginCredentialForBookingRequest request)
			throws BookingDoesNotExist;

	FindLoginCredentialForInvoiceResponse findCredentialForInvoice(FindLoginCredentialForInvoiceRequest request)
			throws InvoiceDoesNotExist;
}
