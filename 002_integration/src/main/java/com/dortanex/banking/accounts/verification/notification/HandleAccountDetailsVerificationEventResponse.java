/*
 * Empty reply body for the callback operation; it carries no data beyond its own element.
 */
package com.dortanex.banking.accounts.verification.notification;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HandleAccountDetailsVerificationEventResponse")
public class HandleAccountDetailsVerificationEventResponse {

}
