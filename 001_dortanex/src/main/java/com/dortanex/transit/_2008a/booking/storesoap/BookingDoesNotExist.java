/*
 * JAX-WS fault exception for a missing booking; the runtime calls getFaultInfo to get the empty
 * detail bean to write. Its fault element sits in the store data namespace, not the storesoap one.
 */
package com.dortanex.transit._2008a.booking.storesoap;

import javax.xml.ws.WebFault;

@WebFault(name = "BookingDoesNotExist", targetNamespace = "http://dortanex.com/transit/2008a/booking/store")
public class BookingDoesNotExist extends Exception {

	private final com.dortanex.transit._2008a.booking.store.BookingDoesNotExist faultInfo;

	public BookingDoesNotExist(String message, com.dortanex.transit._2008a.booking.store.BookingDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.booking.store.BookingDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
