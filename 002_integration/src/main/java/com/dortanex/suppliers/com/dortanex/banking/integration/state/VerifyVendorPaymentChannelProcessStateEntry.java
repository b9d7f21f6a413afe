/*
 * Declares the process-state entry for vendor payment channel verification, typed on
 * VerifyVendorPaymentChannelRequest, with one added public reference field.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.state;

import com.dortanex.infrastructure.jini.space.soa.ProcessEntry;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelRequest;
import com.dortanex.util.creation.contextual.InContextOf;

@InContextOf(VerifyVendorPaymentChannelRequest.class)
public class VerifyVendorPaymentChannelProcessStateEntry extends ProcessEntry<VerifyVendorPaymentChannelRequest> {

    private static final long serialVersionUID = 2265903865149130265L;

    /**
     * Extra state beyond what ProcessEntry holds; it stays null until a caller sets it.
     */
    public String reference;
}
