/*
 * JAX-WS fault exception this service raises for an unknown booking; the test expects it even when
 * the store raised its own BookingDoesNotExist. getFaultInfo returns the empty detail bean from
 * the bookingcredentialmanager namespace to the runtime.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import javax.xml.ws.WebFault;

@WebFault(name = "BookingDoesNotExist", targetNamespace = "http://dortanex.com/transit/2008a/bookingcredentialmanager")
public class BookingDoesNotExist extends Exception {

	private final com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo;

	public BookingDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
