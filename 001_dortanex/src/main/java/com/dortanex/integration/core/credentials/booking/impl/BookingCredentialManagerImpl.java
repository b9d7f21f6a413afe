/*
 * Serves the BookingCredentialManager SOAP endpoint by chaining two services. The BookingStore
 * first turns a booking or invoice reference into a credential uri. That uri is then passed to the
 * CredentialsManager, and its credential info is copied into the endpoint's response. Both
 * collaborators are injected through setters into fields that the two lookup methods share, so
 * both must be set before either method is called. A missing booking or invoice is logged and
 * rethrown as this endpoint's own fault type; failures from the credentials lookup are not caught
 * here.
 */
package com.dortanex.integration.core.credentials.booking.impl;

import com.dortanex.transit._2008a.booking.store.FindCredentialIdForBookingRequest;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForBookingResponse;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForInvoiceRequest;
import com.dortanex.transit._2008a.booking.store.FindCredentialIdForInvoiceResponse;
import com.dortanex.transit._2008a.booking.storesoap.BookingStore;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.InvoiceDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * Resolves the login credential of a booking or invoice by looking up its credential id in the BookingStore
 * and fetching that credential from the CredentialsManager.
 */
@WebService(endpointInterface="com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager")
public class BookingCredentialManagerImpl implements BookingCredentialManager {

	/**
	 * Shared by all instances; logs store faults at SEVERE and the resolved invoice credential uri
	 * at FINE.
	 */
	private static final Logger logger = Logger.getLogger(BookingCredentialManagerImpl.class.getName());
	
	/**
	 * Resolves booking and invoice references to credential uris; it stays null until
	 * setBookingStore is called, and any lookup before that fails with a NullPointerException.
	 */
	private BookingStore bookingStore;
	/**
	 * Turns a credential uri into credential info and is used in the second step of both lookups.
	 */
	private CredentialsManager credentialsManager;
	
	public void setBookingStore(BookingStore bookingStore) {
		this.bookingStore = bookingStore;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	/**
	 * Looks up the credential id through BookingStore.findCredentialIdForBooking() and returns the credential 
	 * found for it by the CredentialsManager.
	 */
	@Override
	public FindLoginCredentialForBookingResponse findCredentialForBooking(FindLoginCredentialForBookingRequest request)
			throws BookingDoesNotExist {
		// The endpoint request is translated into the store's own request type, carrying over only
		// the booking reference.
		FindCredentialIdForBookingRequest bookingIdRequest = new FindCredentialIdForBookingRequest();
		bookingIdRequest.setBooking(request.getBooking());
		FindCredentialIdForBookingResponse bookingIdResponse;
		try {			
			bookingIdResponse = bookingStore.findCredentialIdForBooking(bookingIdRequest);
		} catch (com.dortanex.transit._2008a.booking.storesoap.BookingDoesNotExist e) {
			// The store's fault class has the same simple name as this endpoint's fault, so the
			// catch uses the fully qualified store type and the rethrow wraps a fresh, empty fault
			// detail rather than the store's exception.
			logger.log(Level.SEVERE, "The booking with uri " + request.getBooking() + " does not exist", e);
			throw new BookingDoesNotExist("The booking with uri " + request.getBooking() + " does not exist",
				new com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist());
		}
		
		FindLoginCredentialUsingIDRequest credentialRequest = new FindLoginCredentialUsingIDRequest();
		// The credential uri returned by the store becomes the key for the credentials lookup.
		credentialRequest.setUri(bookingIdResponse.getCredential());
		FindLoginCredentialUsingIDResponse credentialResponse = credentialsManager.findLoginCredentialUsingID(credentialRequest);
		
		FindLoginCredentialForBookingResponse response = new FindLoginCredentialForBookingResponse();
		// Only the credential info is carried over; whatever the credentials manager returned for
		// it, including nothing, is passed on unchanged.
		response.setCredential(credentialResponse.getCredentialInfo());
		
		return response;
	}

	/**
	 * Looks up the credential id through BookingStore.findCredentialIdForInvoice() and returns the credential 
	 * found for it by the CredentialsManager.
	 */
	@Override
	public FindLoginCredentialForInvoiceResponse findCredentialForInvoice( FindLoginCredentialForInvoiceRequest request)
			throws InvoiceDoesNotExist {
		// Mirrors findCredentialForBooking step by step, using the invoice reference and the
		// store's invoice lookup instead.
		FindCredentialIdForInvoiceRequest invoiceIdRequest = new FindCredentialIdForInvoiceRequest();
		invoiceIdRequest.setInvoice(request.getInvoice());
		FindCredentialIdForInvoiceResponse invoiceIdResponse;
		try {			
			invoiceIdResponse = bookingStore.findCredentialIdForInvoice(invoiceIdRequest);
		} catch (com.dortanex.transit._2008a.booking.storesoap.InvoiceDoesNotExist e) {
			logger.log(Level.SEVERE, "The booking with uri " + request.getInvoice() + " does not exist", e);
			throw new InvoiceDoesNotExist("The booking with uri " + request.getInvoice() + " does not exist",
				new com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist());
		}
		logger.log(Level.FINE, "The uri of the login credential " + invoiceIdResponse.getCredential());
		
		FindLoginCredentialUsingIDRequest credentialRequest = new FindLoginCredentialUsingIDRequest();
		credentialRequest.setUri(invoiceIdResponse.getCredential());
		FindLoginCredentialUsingIDResponse credentialResponse = credentialsManager.findLoginCredentialUsingID(credentialRequest);
		
		FindLoginCredentialForInvoiceResponse response = new FindLoginCredentialForInvoiceResponse();
		response.setCredential(credentialResponse.getCredentialInfo());
		
		return response;
	}
}
