/*
 * Exposes a SOAP callback endpoint that receives account-details verification notifications and
 * checks that each one carries a non-empty reference. It wraps the event in a space entry and
 * writes that entry to an injected JavaSpace, which acts as a buffer for later consumers. The
 * space must be set through the setter before the first callback arrives, because the write uses
 * it directly.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.rio;

import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventRequest;
import com.dortanex.banking.accounts.verification.notification.HandleAccountDetailsVerificationEventResponse;
import com.dortanex.banking.accounts.verification.notification._0023_0023Default;
import com.dortanex.banking.accounts.verification.notification.soap.Callback;
import com.dortanex.banking.accounts.verification.notification.soap.RequestNotValidException;
import com.dortanex.suppliers.com.dortanex.banking.integration.AccountDetailsVerificationEvent;
import com.dortanex.util.creation.contextual.Contextually;

import java.rmi.RemoteException;

import javax.jws.WebService;

import net.jini.core.transaction.TransactionException;
import net.jini.space.JavaSpace05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@WebService(endpointInterface = "com.dortanex.banking.accounts.verification.notification.soap.Callback", serviceName = "Callback",
    portName = "CallbackPort", targetNamespace = "http://dortanex.com/banking/accounts/verification/notification/soap")
public class BankingAdaptorCallbackService implements Callback {

    /**
     * Rejects a null request, a missing event, or a reference that is null or empty (for example
     * "") with a fault. Otherwise the event is forwarded unchanged and an empty response is
     * returned.
     */
    public HandleAccountDetailsVerificationEventResponse handleAccountDetailsVerificationEvent(HandleAccountDetailsVerificationEventRequest handleAccountDetailsVerificationEventRequest) throws RequestNotValidException {
        // validate argument
        if (handleAccountDetailsVerificationEventRequest == null || handleAccountDetailsVerificationEventRequest.getAccountDetailsVerificationEvent() == null || handleAccountDetailsVerificationEventRequest.getAccountDetailsVerificationEvent().getReference() == null || handleAccountDetailsVerificationEventRequest.getAccountDetailsVerificationEvent().getReference().isEmpty())
            throw new RequestNotValidException("Request is not valid.", new _0023_0023Default());

        // Builds the entry through the contextual factory rather than with new, then attaches the
        // received event as it is.
        AccountDetailsVerificationEvent accountDetailsVerificationEvent = Contextually.create(AccountDetailsVerificationEvent.class);
        accountDetailsVerificationEvent.accountDetailsVerificationEvent = handleAccountDetailsVerificationEventRequest.getAccountDetailsVerificationEvent();

        try {
            // No transaction is used, and a lease of Long.MAX_VALUE is Jini's Lease.FOREVER, so
            // the entry stays in the space until something takes it.
            space.write(accountDetailsVerificationEvent, null, Long.MAX_VALUE);
        } catch (RemoteException | TransactionException e) {
            logger.error("Unable to write 'handleCallbackRequest' entry to space." + e);
            // Rethrows as an unchecked exception because the SOAP contract declares only
            // RequestNotValidException.
            throw new RuntimeException(e);
        }

        return new HandleAccountDetailsVerificationEventResponse();
    }


    public void setSpace(JavaSpace05 space) {
        this.space = space;
        logger.debug("Set reference to JavaSpace05 to: " + space);
    }

    private static final Logger logger = LoggerFactory.getLogger(BankingAdaptorCallbackService.class);

    /**
     * JINI Service-Space used as message buffer
     */
    private JavaSpace05 space;
}
