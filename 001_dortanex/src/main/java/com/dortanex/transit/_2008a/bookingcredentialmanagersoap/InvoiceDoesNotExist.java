/*
 * JAX-WS fault exception this service raises for an unknown invoice, separate from the store's
 * fault of the same name. getFaultInfo returns the empty detail bean from the
 * bookingcredentialmanager namespace to the runtime.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import javax.xml.ws.WebFault;

@WebFault(name = "InvoiceDoesNotExist", targetNamespace = "http://dortanex.com/transit/2008a/bookingcredentialmanager")
public class InvoiceDoesNotExist extends Exception {

	private final com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist faultInfo;

	public InvoiceDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
