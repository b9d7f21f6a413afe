/*
 * JAX-WS fault exception for a missing invoice; the runtime calls getFaultInfo to get the empty
 * detail bean to write. Its fault element sits in the store data namespace, not the storesoap one.
 */
package com.dortanex.transit._2008a.booking.storesoap;

import javax.xml.ws.WebFault;

@WebFault(name = "InvoiceDoesNotExist", targetNamespace = "http://dortanex.com/transit/2008a/booking/store")
public class InvoiceDoesNotExist extends Exception {

	private final com.dortanex.transit._2008a.booking.store.InvoiceDoesNotExist faultInfo;

	public InvoiceDoesNotExist(String message, com.dortanex.transit._2008a.booking.store.InvoiceDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.booking.store.InvoiceDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
