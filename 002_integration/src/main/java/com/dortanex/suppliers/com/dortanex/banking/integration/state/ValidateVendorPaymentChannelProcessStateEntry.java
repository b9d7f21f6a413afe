/*
 * Declares the process-state entry type for vendor payment channel validation, binding the generic
 * ProcessEntry to ValidateVendorPaymentChannelRequest and marking it with that same request type
 * as its context.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.state;

import com.dortanex.infrastructure.jini.space.soa.ProcessEntry;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelRequest;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(ValidateVendorPaymentChannelRequest.class)
public class ValidateVendorPaymentChannelProcessStateEntry extends ProcessEntry<ValidateVendorPaymentChannelRequest> {

    private static final long serialVersionUID = -5523172754336592511L;
}
