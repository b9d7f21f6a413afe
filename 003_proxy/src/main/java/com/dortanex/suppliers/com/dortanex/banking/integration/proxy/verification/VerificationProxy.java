/*
 * Forwards account-details verification submissions to a remote SOAP service and acts as a local
 * implementation of the Verification interface. setParameters stores configuration on top of a
 * default WSDL path. start resolves that WSDL from the classpath, creates the port, redirects it
 * to endpoint.url and attaches credential and logging handlers.
 * submitAccountDetailsForVerification delegates each request to the port, with Rio watches
 * registered in setContext tracking calls, failures and time. Because start reads the parameters
 * and creates the port, it must follow setParameters and precede any submission.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration.proxy.verification;

import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse;
import com.dortanex.banking.accounts.verification.soap.AccountDetailsDoNotAppearValidException;
import com.dortanex.banking.accounts.verification.soap.RequestNotValidException;
import com.dortanex.banking.accounts.verification.soap.Verification;
import com.dortanex.banking.accounts.verification.soap.Verification_Service;
import com.dortanex.util.security.jaxws.AddUsernamePasswordToken;
import com.dortanex.util.security.ssl.SSLUtilities;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebParam;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.rioproject.bean.PreAdvertise;
import org.rioproject.bean.SetParameters;
import org.rioproject.bean.SetServiceBeanContext;
import org.rioproject.core.jsb.ServiceBeanContext;
import org.rioproject.watch.CounterWatch;
import org.rioproject.watch.StopWatch;
import org.rioproject.watch.Watch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerificationProxy implements Verification {
	
	@SetServiceBeanContext
    public void setContext( ServiceBeanContext context ) {
        // Exposes the counter and timer watches through the container's registry; they are built
        // at field initialisation, before this registration.
        context.getWatchRegistry().register(new Watch[]{invocations, executionTime, failures});
    }
	
	@PreAdvertise
	public void start() {
		try {
			// String.valueOf avoids a NullPointerException if the key were missing, though the
			// field's default normally provides it.
			URL wsdl = getClass().getClassLoader().getResource(String.valueOf(parameters.get("wsdlResource")));
			if (wsdl == null) {
				throw new RuntimeException("WSDL resource '" + parameters.get("wsdlResource") + "' does not exist, " +
						"unable to create endpoint");
			}
			logger.debug("Creating Verification_Service using WSDL: " + wsdl);
			Verification_Service verificationService = new Verification_Service(wsdl,
				       new QName("http://dortanex.com/banking/accounts/verification/soap",
				       "Verification"));
			// The port's address comes from the WSDL at first and is overwritten a few lines below
			// with the configured endpoint.url.
			endpoint = verificationService.getVerificationPort();
			BindingProvider bindingProvider = (BindingProvider) endpoint;
			if ("disabled".equals(parameters.get("endpoint.ssl.validation"))) {
				SSLUtilities.trustAllHostnames(bindingProvider.getRequestContext());
				SSLUtilities.trustAllHttpsCertificates(bindingProvider.getRequestContext());
			}
	        bindingProvider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY,
	        										parameters.get("endpoint.url"));
	        logger.info("Hooked up to: " + parameters.get("endpoint.url"));
	                
	        // Set up authentication
	        String username = (parameters.get("endpoint.authentication.username") != null ?
	        				   parameters.get("endpoint.authentication.username").toString() : null);
	        String password = (parameters.get("endpoint.authentication.password") != null ?
	        				   parameters.get("endpoint.authentication.password").toString() : null);
	        handlerChain.add(new AddUsernamePasswordToken(username, password));
	        
	        // Attach Java SE Handlers to service
	        handlerChain.add(new LogMessage());
	        // The list replaces the binding's handler chain, credential handler first and logging
	        // handler second.
	        bindingProvider.getBinding().setHandlerChain(handlerChain);
		} catch (Exception e) {
			logger.error("Failed to start " + getClass().getSimpleName(), e);
			throw new RuntimeException(e);
		}
		
	}
	
	@Override
	public SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerification(@WebParam(name =
	        "submitAccountDetailsForVerificationRequest", targetNamespace = 
            "http://dortanex.com/banking/accounts/verification",
            partName = "submitAccountDetailsForVerificationRequest")
                                				SubmitAccountDetailsForVerificationRequest
                                				submitAccountDetailsForVerificationRequest)
                                				throws AccountDetailsDoNotAppearValidException, 
		                                        	   RequestNotValidException, 
		                                        	   RemoteException {
		// The two service-declared faults pass through unchanged and are not counted as failures.
		// Every other exception, RemoteException included, increments failures and is rethrown
		// wrapped in a RuntimeException. The finally block stops the timer whatever the outcome.
		try {
			invocations.increment();
			executionTime.startTiming();
			return endpoint.submitAccountDetailsForVerification(submitAccountDetailsForVerificationRequest); 
        } catch(RequestNotValidException | AccountDetailsDoNotAppearValidException e) {
        	logger.debug("submitAccountDetailsForVerification refused: " + e);
        	throw e;
        } catch(Exception e) {
        	failures.increment();
            logger.warn("Failed invoking submitAccountDetailsForVerification: " + e, e);
            throw new RuntimeException("Failed invoking submitAccountDetailsForVerification: " + e, e);
        } finally {
        	executionTime.stopTiming();
        }
	}
	
	/**
	 * The incoming map is copied over the defaults, so a supplied wsdlResource overrides the
	 * default path. The endpoint.url check is made against the incoming map after the merge, so
	 * its values are already stored when the exception is thrown.
	 */
	@SetParameters
    public void setParameters(Map<String, Object> parameters) {
        /* Load new config into the parameters map -
         * it is loaded with some defaults in the declaration
         * below. */
        this.parameters.putAll(parameters);
        
        /* Test to see that we have all the mandatory ones or throw out */
        if(!parameters.containsKey("endpoint.url"))
            throw new RuntimeException("Missing required configuration parameter: endpoint.url");
    }

	/**
	 * Starts with only the default WSDL path; setParameters adds the endpoint and credential keys
	 * that start reads.
	 */
	private Map<String, Object> parameters = new HashMap<String, Object>() {
		// Anonymous subclasses of the serializable HashMap carry their own version id.
		private static final long serialVersionUID = -3061611961005373539L;

		{
			// Classpath location of the verification WSDL, used by start unless replaced through
			// setParameters.
			put("wsdlResource",
				"contracts/" +
				"banking/" +
				"accounts/" +
				"verification/" +
				"verification.wsdl");
		}
	};
	
	private static final Logger logger = LoggerFactory.getLogger(VerificationProxy.class);
	/**
	 * Created by start and used by each submission.
	 */
	private Verification endpoint;
	/**
	 * Collects the handlers start attaches to the port.
	 */
	private List<Handler> handlerChain = new ArrayList<Handler>();
	
	/* Watches */
    private StopWatch executionTime = new StopWatch("submitAccountDetailsForVerification.executionTime");
    /**
     * Each watch name carries the operation name; setContext registers all three.
     */
    private CounterWatch invocations = new CounterWatch("submitAccountDetailsForVerification.invocations");
    private CounterWatch failures = new CounterWatch("submitAccountDetailsForVerification.failures");
}
