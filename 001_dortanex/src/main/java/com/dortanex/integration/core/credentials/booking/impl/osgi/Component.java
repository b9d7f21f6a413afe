/*
 * Adapts the credential manager to OSGi bind and unbind callbacks. Each callback takes the service
 * plus a property map and forwards the service to the inherited setter, or null on unbind.
 */
package com.dortanex.integration.core.credentials.booking.impl.osgi;

import com.dortanex.integration.core.credentials.booking.impl.BookingCredentialManagerImpl;
import com.dortanex.transit._2008a.booking.storesoap.BookingStore;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.Map;
import java.util.logging.Logger;

/**
 * OSGi component that binds and unbinds the booking store and credentials manager services.
 */
public class Component extends BookingCredentialManagerImpl {

	private static final Logger logger = Logger.getLogger(Component.class.getName());
	
	public void setPersistence( final BookingStore bookingStore, final Map props ) {
		logger.fine("Booking store service available");
		super.setBookingStore(bookingStore);
	}
	
	public void unsetPersistence( final BookingStore bookingStore, final Map props ) {
		logger.warning("Booking store service no longer available");
		// The passed store is ignored and the field is cleared, so lookups made before a new store
		// is bound fail.
		super.setBookingStore(null);
	}
	
	/**
	 * Overloads the inherited one-argument setter; the property map is unused.
	 */
	public void setCredentialsManager ( final CredentialsManager manager, final Map props ) {
		logger.fine("Credentials manager service available");
		super.setCredentialsManager(manager);
	}
	
	public void unsetCredentialsManager( final CredentialsManager manager, final Map props ) {
		logger.warning("Credentials manager service no longer available");
		super.setCredentialsManager(null);
	}
}
