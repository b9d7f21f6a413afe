/*
 * JAXB request bean naming one booking for the booking credential manager, whose answer holds the
 * whole CredentialInfo rather than an id string.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingRequest", propOrder = {"booking"})
public class FindLoginCredentialForBookingRequest {

    protected String booking;

    public String getBooking() {
        return booking;
    }

    public void setBooking(String value) {
        this.booking = value;
    }

}
