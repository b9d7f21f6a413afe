/*
 * Tests that wire a file-based credentials manager and a booking credential component to an
 * in-memory booking store stub. They then check lookups by corporate and supplier, by uri, and by
 * booking or invoice. The expected uris, rate types and user values depend on the credential data
 * the manager holds. JUnit builds a fresh instance for each test, so unbinding the store in one
 * test does not affect the others.
 */
package com.dortanex.integration.core.credentials;

import static org.junit.Assert.*;

import com.dortanex.integration.core.credentials.booking.impl.osgi.Component;
import com.dortanex.integration.core.credentials.impl.filebased.FileBasedCredentialsManager;
import com.dortanex.transit._2008a.booking.store.*;
import com.dortanex.transit._2008a.booking.storesoap.BookingStore;
import com.dortanex.transit._2008a.bookingcredentialmanager.*;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class CredentialsTest {

	/**
	 * Corporate and supplier keys shared by the lookups; ACME with SKYWAYS is expected to match
	 * exactly one credential.
	 */
	private static final String ACME = "urn:dortanex:corporate:acme", SKYWAYS = "urn:dortanex:supplier:skyways";

	private final FileBasedCredentialsManager manager = new FileBasedCredentialsManager();
	private final Component component = new Component();

	/** Knows booking b1 and invoice i1. */
	private final BookingStore store = new BookingStore() {
		public FindCredentialIdForBookingResponse findCredentialIdForBooking(FindCredentialIdForBookingRequest r)
				throws com.dortanex.transit._2008a.booking.storesoap.BookingDoesNotExist {
			// Only booking b1 is known, and any other key, null included, raises the store's
			// fault. That fault is fully qualified because an imported class has the same name.
			if (!"b1".equals(r.getBooking()))
				throw new com.dortanex.transit._2008a.booking.storesoap.BookingDoesNotExist("unknown", null);
			FindCredentialIdForBookingResponse response = new FindCredentialIdForBookingResponse();
			response.setCredential("urn:dortanex:credential:acme-railco");
			return response;
		}

		public FindCredentialIdForInvoiceResponse findCredentialIdForInvoice(FindCredentialIdForInvoiceRequest r) {
			FindCredentialIdForInvoiceResponse response = new FindCredentialIdForInvoiceResponse();
			// An unknown invoice gets a null id here instead of a fault, unlike an unknown
			// booking.
			response.setCredential("i1".equals(r.getInvoice()) ? "urn:dortanex:credential:globex-skyways" : null);
			return response;
		}
	};

	@Before
	public void activate() {
		// The manager is activated before the component receives the store and the manager, so
		// every test starts with both bound.
		manager.activate(null);
		component.setPersistence(store, null);
		component.setCredentialsManager(manager, null);
	}

	private List<CredentialInfo> findAll(String corporate, String supplier) {
		FindAllLoginCredentialsRequest request = new FindAllLoginCredentialsRequest();
		request.setCorporateInfo(corporate);
		request.setSupplierInfo(supplier);
		// getLoginCredentials never returns null, so the empty-case assert can call isEmpty
		// directly.
		return manager.findAllLoginCredentials(request).getLoginCredentials();
	}

	private CredentialInfo findById(String uri) {
		FindLoginCredentialUsingIDRequest request = new FindLoginCredentialUsingIDRequest();
		request.setUri(uri);
		return manager.findLoginCredentialUsingID(request).getCredentialInfo();
	}

	@Test
	public void findAllMatchesCorporateAndSupplier() {
		List<CredentialInfo> found = findAll(ACME, SKYWAYS);
		assertEquals(1, found.size());
		assertEquals("urn:dortanex:credential:acme-skyways", found.get(0).getUri());
		assertEquals(RateType.CORPORATE, found.get(0).getRateType());
		// The raw credential is a DOM Element, so its user attribute is read straight from it.
		assertEquals("acme-sky", found.get(0).getCredential().getAttribute("user"));
		assertEquals(1, findAll("urn:dortanex:corporate:globex", SKYWAYS).size());
		// A null supplier matches nothing, even with a known corporate.
		assertTrue(findAll(ACME, null).isEmpty());
	}

	@Test
	public void findByIdGivesTheCredentialOrNothing() {
		assertEquals(SKYWAYS, findById("urn:dortanex:credential:globex-skyways").getSupplierInfo());
		assertNull(findById("urn:dortanex:credential:nobody"));
	}

	@Test
	public void findsCredentialOfBookingAndInvoice() throws Exception {
		FindLoginCredentialForBookingRequest booking = new FindLoginCredentialForBookingRequest();
		booking.setBooking("b1");
		// In the stub, b1 maps to acme-railco, so the component must return the credential whose
		// uri is that id.
		assertEquals("urn:dortanex:credential:acme-railco", component.findCredentialForBooking(booking).getCredential().getUri());
		FindLoginCredentialForInvoiceRequest invoice = new FindLoginCredentialForInvoiceRequest();
		invoice.setInvoice("i1");
		// i1 maps to globex-skyways, whose rate type is expected to be PUBLISHED.
		assertEquals(RateType.PUBLISHED, component.findCredentialForInvoice(invoice).getCredential().getRateType());
	}

	/**
	 * The unqualified BookingDoesNotExist is the manager service's fault, from the explicit
	 * import. So this checks that the store's fault for b2 is translated, not passed through.
	 */
	@Test(expected = BookingDoesNotExist.class)
	public void unknownBookingGivesThisServicesFault() throws Exception {
		FindLoginCredentialForBookingRequest booking = new FindLoginCredentialForBookingRequest();
		booking.setBooking("b2");
		component.findCredentialForBooking(booking);
	}

	@Test(expected = NullPointerException.class)
	public void failsAfterTheStoreIsUnbound() throws Exception {
		// With the store unbound, a lookup is expected to end in a NullPointerException rather
		// than a declared fault.
		component.unsetPersistence(store, null);
		FindLoginCredentialForBookingRequest booking = new FindLoginCredentialForBookingRequest();
		booking.setBooking("b1");
		component.findCredentialForBooking(booking);
	}
}
