/*
 * Adapts vendor payment-channel requests, taken as Jini entries, into calls on bank account
 * validation and verification services, and answers each request with one response entry.
 * Validation has two steps: a request is bean-validated, then a process state entry and a
 * CheckVendorKnownRequest are emitted; when the vendor-known response arrives, the EFT details are
 * mapped to AccountDetails, checked synchronously, and the result is returned. Verification starts
 * the same way, but the vendor-known handler submits the details with callback details and returns
 * the state entry with the service's reference. A later AccountDetailsVerificationEvent, matched
 * on that reference, produces the final response. Handlers share only the injected service
 * clients, the validator factory and three callback strings, so the setters must run before any
 * handler reaches those calls.
 */
package com.dortanex.suppliers.com.dortanex.banking.integration;

import com.dortanex.banking.accounts.AccountDetails;
import com.dortanex.banking.accounts.Company;
import com.dortanex.banking.accounts.Person;
import com.dortanex.banking.accounts.SouthAfricanCompanyRegistrationNumber;
import com.dortanex.banking.accounts.SouthAfricanIdNumber;
import com.dortanex.banking.accounts.SouthAfricanPassportNumber;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidRequest;
import com.dortanex.banking.accounts.validation.CheckAccountDetailsAppearValidResponse;
import com.dortanex.banking.accounts.validation.InvalidAccountDetailsReason;
import com.dortanex.banking.accounts.verification.SoapWebServiceCallbackDetails;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationRequest;
import com.dortanex.banking.accounts.verification.SubmitAccountDetailsForVerificationResponse;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsFailedPreValidationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsNotEligibleForVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsSubmittedForVerificationEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationFailedEvent;
import com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationSucceededEvent;
import com.dortanex.banking.accounts.verification.soap.AccountDetailsDoNotAppearValidException;
import com.dortanex.banking.accounts.verification.soap.Verification;
import com.dortanex.infrastructure.jini.space.component.annotations.Parameter;
import com.dortanex.infrastructure.jini.space.component.annotations.Take;
import com.dortanex.infrastructure.jini.space.soa.ProcessEntry;
import com.dortanex.infrastructure.jini.space.soa.ProcessState;
import com.dortanex.infrastructure.jini.space.soa.ResponseClassifier;
import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;
import com.dortanex.infrastructure.jini.space.soa.ServiceResponseEntry;
import com.dortanex.payment.channel.AccountType;
import com.dortanex.payment.channel.CompanyInfo;
import com.dortanex.payment.channel.Country;
import com.dortanex.payment.channel.EftPaymentChannelDetails;
import com.dortanex.payment.channel.LegalEntityInfo;
import com.dortanex.payment.channel.PersonInfo;
import com.dortanex.payment.channel.PersonName;
import com.dortanex.payment.channel.existence.CheckVendorKnownPreCondition;
import com.dortanex.payment.channel.existence.CheckVendorKnownRequest;
import com.dortanex.payment.channel.existence.CheckVendorKnownResponse;
import com.dortanex.payment.channel.existence.CheckVendorKnownResult;
import com.dortanex.payment.channel.validation.InvalidVendorEftPaymentChannelReason;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelPreCondition;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelRequest;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelResponse;
import com.dortanex.payment.channel.validation.ValidateVendorPaymentChannelResult;
import com.dortanex.payment.channel.verification.Response;
import com.dortanex.payment.channel.verification.VerifyVendorEftPaymentChannelResult;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelPreCondition;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelRequest;
import com.dortanex.payment.channel.verification.VerifyVendorPaymentChannelResponse;
import com.dortanex.suppliers.com.dortanex.banking.integration.state.ValidateVendorPaymentChannelProcessStateEntry;
import com.dortanex.suppliers.com.dortanex.banking.integration.state.VerifyVendorPaymentChannelProcessStateEntry;
import com.dortanex.util.creation.contextual.Contextually;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.ValidatorFactory;

import net.jini.core.entry.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each public operation returns the set of entries to emit. Fields hold only configuration and
 * service clients, so the progress of each process lives in the state entries that the handlers
 * take and return.
 */
public class BankingAdaptor
{
	// region Service operations
	public Set<Entry> validateVendorPaymentChannel(
		final @Take(template = "validateVendorPaymentChannelRequestTemplate") ValidateVendorPaymentChannelRequest
			validateVendorPaymentChannelRequest)
	{
		// First step of validation. After bean validation it emits two entries together: a new
		// process state entry, and a CheckVendorKnownRequest created in the context of that state
		// entry. The overload of handleCheckVendorKnownResponse that takes a
		// ValidateVendorPaymentChannelProcessStateEntry later finds this state entry through the
		// response's destinationProcess.
		logger.debug(
			"Received a ValidateVendorPaymentChannelRequest with ID '" + validateVendorPaymentChannelRequest.id + "'.");

		// If the request entry fails bean validation, refuse it and return
		if (haveBeanValidationsBeenViolated(validateVendorPaymentChannelRequest)) {
			// A request that fails bean validation gets an immediate refusal and no state entry,
			// so no process is started and no later handler waits on it.
			logger.error(
				"Refusing processing of: " + validateVendorPaymentChannelRequest + " ('ValidRequest' " +
					"pre-condition violated).");
			// createReturnEntries drops null entries and keeps insertion order. Here it wraps the
			// single refusal response.
			return createReturnEntries(
				createRefusalResponse(
					ValidateVendorPaymentChannelResponse.class,
					validateVendorPaymentChannelRequest,
					ValidateVendorPaymentChannelPreCondition.ValidRequest));
		}

		// Create return entries
		final Set<Entry> outputs = new HashSet<Entry>();

		// Create and store a process state entry to manage this process instance
		final ValidateVendorPaymentChannelProcessStateEntry validateVendorPaymentChannelProcessStateEntry =
			Contextually.create(ValidateVendorPaymentChannelProcessStateEntry.class, validateVendorPaymentChannelRequest);
		// Later steps read the original request back through this state entry's startedBy field,
		// so the vendor and channel need not travel with the vendor-known request.
		outputs.add(validateVendorPaymentChannelProcessStateEntry);

		// Create a request to ensure that the vendor exists
		final CheckVendorKnownRequest checkVendorKnownRequest =
			Contextually.create(CheckVendorKnownRequest.class, validateVendorPaymentChannelProcessStateEntry);

		// Only the vendor is copied, because the existence check needs nothing from the payment
		// channel.
		checkVendorKnownRequest.vendor = validateVendorPaymentChannelRequest.vendor;
		outputs.add(checkVendorKnownRequest);

		// outputs is a HashSet, so the state entry and the request come back in no defined order.
		return outputs;
	}

	public ValidateVendorPaymentChannelRequest getValidateVendorPaymentChannelRequestTemplate()
	{
		final ValidateVendorPaymentChannelRequest validateVendorPaymentChannelRequestTemplate =
			new ValidateVendorPaymentChannelRequest();

		// getName gives the fully qualified class name, so a request's channelType must hold
		// exactly that string to match.
		validateVendorPaymentChannelRequestTemplate.channelType = EftPaymentChannelDetails.class.getName();
		return validateVendorPaymentChannelRequestTemplate;
	}

	/**
	 * Second step of validation. The state entry is bound by its id to
	 * response.destinationProcess, with a wait of up to PT10S (ten seconds). Past the two early
	 * exits, every branch adds exactly one response. No branch adds the state entry back, so the
	 * process ends after this call whichever branch runs.
	 */
	public Set<Entry> handleCheckVendorKnownResponse(@Take(id = "response") final CheckVendorKnownResponse
		checkVendorKnownResponse, @Take(bind = "id = response.destinationProcess", waitUpTo = "PT10S") final
		ValidateVendorPaymentChannelProcessStateEntry validateVendorPaymentChannelProcessStateEntry)
	{
		// Create return entries
		final Set<Entry> outputs = new HashSet<Entry>();

		// If the response could not be correlated with the request, exit gracefully
		if (validateVendorPaymentChannelProcessStateEntry == null) {
			// A null state entry is treated as a process that has already completed, so the
			// response is dropped and nothing is emitted.
			logger.info(
				"A CheckVendorKnownResponse was received for ValidateVendorPaymentChannelRequest with ID '" +
					checkVendorKnownResponse.destinationProcess + "'. The process has already completed and no " +
					"further action is required.");
			return outputs;
		}

		// If the process is not in an active state, exit gracefully
		if (validateVendorPaymentChannelProcessStateEntry.state != null &&
			!validateVendorPaymentChannelProcessStateEntry.state.equals(ProcessState.Active)) {

			// A null state counts as active. Only a non-null state other than ProcessState.Active
			// stops processing here, again with nothing emitted.
			logger.info(
				"A CheckVendorKnownResponse was received for ValidateVendorPaymentChannelRequest with ID '" +
					checkVendorKnownResponse.destinationProcess + "'. The process is not in an active state" +
					". Current state is " + validateVendorPaymentChannelProcessStateEntry.state);
			return outputs;
		}

		// The three handled classifiers are Success, Refused and Failed. Any other non-null
		// classifier reaches the final else and fails the process.
		if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Success)) {
			logger.info(
				"Processing a 'successful' CheckVendorKnownResponse for ValidateVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// On success the result is cast to CheckVendorKnownResult. A result of any other type
			// would throw ClassCastException, which this method does not catch.
			final CheckVendorKnownResult checkVendorKnownResult = (CheckVendorKnownResult) checkVendorKnownResponse.result;

			// If the vendor is not known, refuse processing of the companion request
			if (!checkVendorKnownResult.getVendorKnown()) {
				// An unknown vendor is a refusal of the original request with the KnownVendor
				// pre-condition. The downstream-refusal branch further down reports failures
				// instead.
				logger.error(
					"Refusing processing of: " +
						validateVendorPaymentChannelProcessStateEntry.startedBy +
						" ('KnownVendor' pre-condition violated).");

				outputs.add(
					createRefusalResponse(
						ValidateVendorPaymentChannelResponse.class,
						validateVendorPaymentChannelProcessStateEntry.startedBy,
						ValidateVendorPaymentChannelPreCondition.KnownVendor));
			}

			// The vendor is known, so check that the payment channel is valid
			else {
				// Vendor and channel come from the original request held by the state entry, not
				// from the vendor-known response.
				final ValidateVendorPaymentChannelRequest validateVendorPaymentChannelRequest =
					validateVendorPaymentChannelProcessStateEntry.startedBy;

				// Only EFT channel details can be mapped to bank account details. Any other
				// channel, or a null one since instanceof is false for null, fails the process
				// with a fixed reason.
				if (validateVendorPaymentChannelRequest.channel instanceof EftPaymentChannelDetails) {
					// An exception from createAccountDetails or from the validation service
					// becomes a failure response carrying the exception's message. Examples are an
					// unsupported country, vendor type or account type, or a person with no
					// identification.
					try {
						// Perform the payment channel validation
						final CheckAccountDetailsAppearValidRequest checkAccountDetailsAppearValidRequest =
							new CheckAccountDetailsAppearValidRequest();

						checkAccountDetailsAppearValidRequest.setAccountDetails(
							createAccountDetails(
								validateVendorPaymentChannelRequest.vendor,
								(EftPaymentChannelDetails) validateVendorPaymentChannelRequest.channel));

						// Synchronous call. Its answer is turned into the final response within
						// this same handler, unlike verification, which waits for a later event.
						final CheckAccountDetailsAppearValidResponse checkAccountDetailsAppearValidResponse =
							validation.checkAccountDetailsAppearValid(checkAccountDetailsAppearValidRequest);

						final ValidateVendorPaymentChannelResult validateVendorPaymentChannelResult =
							new ValidateVendorPaymentChannelResult();

						// Details that appear valid give a result marked valid with no reason set.
						if (checkAccountDetailsAppearValidResponse.isAccountDetailsAppearValid()) {
							validateVendorPaymentChannelResult.setVendorPaymentChannelValid(true);
						}
						else {
							// Invalid details always mark the result invalid. The reason below is
							// set only when the service supplied one of the five known reasons.
							validateVendorPaymentChannelResult.setVendorPaymentChannelValid(false);

							if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason() != null) {
								// Each of the five bank-side reasons maps to the vendor channel
								// reason of the same name. For example, BRANCH_DOES_NOT_EXIST
								// matches the second test and none of the later ones, so the
								// result carries BRANCH_DOES_NOT_EXIST. A reason outside the five
								// leaves the vendor reason unset.
								if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().equals(
									InvalidAccountDetailsReason.BANK_DOES_NOT_EXIST)) {

									validateVendorPaymentChannelResult.setInvalidVendorPaymentChannelReason(
										InvalidVendorEftPaymentChannelReason.BANK_DOES_NOT_EXIST);
								}

								else if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().equals(
									InvalidAccountDetailsReason.BRANCH_DOES_NOT_EXIST)) {

									validateVendorPaymentChannelResult.setInvalidVendorPaymentChannelReason(
										InvalidVendorEftPaymentChannelReason.BRANCH_DOES_NOT_EXIST);
								}

								if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().equals(
									InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK)) {

									validateVendorPaymentChannelResult.setInvalidVendorPaymentChannelReason(
										InvalidVendorEftPaymentChannelReason.BRANCH_DOES_NOT_BELONG_TO_BANK);
								}

								if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().equals(
									InvalidAccountDetailsReason.ACCOUNT_NUMBER_IS_INVALID)) {

									validateVendorPaymentChannelResult.setInvalidVendorPaymentChannelReason(
										InvalidVendorEftPaymentChannelReason.ACCOUNT_NUMBER_IS_INVALID);
								}

								if (checkAccountDetailsAppearValidResponse.getInvalidAccountDetailsReason().equals(
									InvalidAccountDetailsReason.ACCOUNT_HOLDER_IS_INVALID)) {

									validateVendorPaymentChannelResult.setInvalidVendorPaymentChannelReason(
										InvalidVendorEftPaymentChannelReason.ACCOUNT_HOLDER_IS_INVALID);
								}
							}
						}

						// The response is created in the context of the original request, the same
						// way the refusal helper builds its responses.
						final ValidateVendorPaymentChannelResponse validateVendorPaymentChannelResponse =
							Contextually.create(
								ValidateVendorPaymentChannelResponse.class, validateVendorPaymentChannelRequest);
						
						// An invalid channel still produces a successful response. The validity
						// verdict is in the attached result, not in the classifier.
						validateVendorPaymentChannelResponse.succeededWith(validateVendorPaymentChannelResult);
						outputs.add(validateVendorPaymentChannelResponse);
					}
					catch (final Exception e) {
						// createFailureResponse builds the response from the state entry's
						// startedBy request. getMessage may be null for some exceptions, and then
						// the failure reason is null.
						outputs.add(
							createFailureResponse(
								ValidateVendorPaymentChannelResponse.class,
								validateVendorPaymentChannelProcessStateEntry,
								e.getMessage()));
					}
				}
				else {
					outputs.add(
						createFailureResponse(
							ValidateVendorPaymentChannelResponse.class,
							validateVendorPaymentChannelProcessStateEntry,
							"Unsupported type of payment channel."));
				}
			}
		}

		else if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Refused)) {
			// A refusal of the vendor-known check is passed on as a failure of this process, not
			// as a refusal.
			logger.info(
				"Processing a 'refusal' CheckVendorKnownResponse for ValidateVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// Only the ValidRequest pre-condition is recognised, and its constant name becomes the
			// failure reason. Any other refusal gets a generic reason.
			if (checkVendorKnownResponse.isRefusedWith(CheckVendorKnownPreCondition.ValidRequest)) {
				logger.error(
					"Refusing processing of: " +
						checkVendorKnownResponse.responseTo + " ('ValidRequest' " +
						"pre-condition violated).");

				outputs.add(
					createFailureResponse(
						ValidateVendorPaymentChannelResponse.class,
						validateVendorPaymentChannelProcessStateEntry,
						ValidateVendorPaymentChannelPreCondition.ValidRequest.toString()));
			}
			else {
				logger.error(
					"Refusing processing of: " + checkVendorKnownResponse.responseTo + " (Unknown " +
						"pre-condition violated).");

				outputs.add(
					createFailureResponse(
						ValidateVendorPaymentChannelResponse.class,
						validateVendorPaymentChannelProcessStateEntry,
						"Unknown pre-condition violated"));
			}
		}

		else if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Failed)) {
			logger.info(
				"Processing a 'failure' CheckVendorKnownResponse for ValidateVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// The downstream failure reason is passed through unchanged as this process's failure
			// reason.
			outputs.add(
				createFailureResponse(
					ValidateVendorPaymentChannelResponse.class,
					validateVendorPaymentChannelProcessStateEntry,
					checkVendorKnownResponse.failureReason));
		}

		else {
			// Reached for a non-null classifier that is none of Success, Refused or Failed.
			outputs.add(
				createFailureResponse(
					ValidateVendorPaymentChannelResponse.class,
					validateVendorPaymentChannelProcessStateEntry,
					"Unsupported type of response. Expecting either 'success', 'refused' or 'failed'."));
		}

		// Empty when either early exit ran, otherwise exactly one response.
		return outputs;
	}

	/**
	 * First step of verification. It mirrors validateVendorPaymentChannel: bean validation, then a
	 * new VerifyVendorPaymentChannelProcessStateEntry and a CheckVendorKnownRequest for the
	 * vendor. The overload of handleCheckVendorKnownResponse that takes this state type handles
	 * the response.
	 */
	public Set<Entry> verifyVendorPaymentChannel(
		final @Take(template = "verifyVendorPaymentChannelRequestTemplate") VerifyVendorPaymentChannelRequest
			verifyVendorPaymentChannelRequest)
	{
		logger.debug(
			"Received a VerifyVendorPaymentChannelRequest with ID '" + verifyVendorPaymentChannelRequest.id + "'.");

		// If the request entry fails bean validation, refuse it and return
		if (haveBeanValidationsBeenViolated(verifyVendorPaymentChannelRequest)) {
			// A refused request starts no process, so no state entry exists for later handlers to
			// find.
			logger.error(
				"Refusing processing of: " + verifyVendorPaymentChannelRequest + " ('ValidRequest' " +
					"pre-condition violated).");

			return createReturnEntries(
				createRefusalResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelRequest,
					VerifyVendorPaymentChannelPreCondition.ValidRequest));
		}

		// Create return entries
		final Set<Entry> outputs = new HashSet<Entry>();

		// Create and store a process state entry to manage this process instance
		final VerifyVendorPaymentChannelProcessStateEntry verifyVendorPaymentChannelProcessStateEntry =
			Contextually.create(VerifyVendorPaymentChannelProcessStateEntry.class, verifyVendorPaymentChannelRequest);

		// This state entry later receives the verification reference, which
		// handleAccountDetailsVerificationEvent binds on.
		outputs.add(verifyVendorPaymentChannelProcessStateEntry);

		// Create a request to ensure that the vendor exists
		final CheckVendorKnownRequest checkVendorKnownRequest =
			Contextually.create(CheckVendorKnownRequest.class, verifyVendorPaymentChannelProcessStateEntry);

		checkVendorKnownRequest.vendor = verifyVendorPaymentChannelRequest.vendor;
		outputs.add(checkVendorKnownRequest);

		return outputs;
	}

	/**
	 * Same channelType restriction as the validation template, so only EFT channel verification
	 * requests are taken.
	 */
	public VerifyVendorPaymentChannelRequest getVerifyVendorPaymentChannelRequestTemplate()
	{
		final VerifyVendorPaymentChannelRequest verifyVendorPaymentChannelRequestTemplate =
			new VerifyVendorPaymentChannelRequest();

		verifyVendorPaymentChannelRequestTemplate.channelType = EftPaymentChannelDetails.class.getName();
		return verifyVendorPaymentChannelRequestTemplate;
	}

	/**
	 * Second step of verification, correlated by destinationProcess with a ten-second wait. Unlike
	 * the validation overload, a submission that returns a reference adds the updated state entry
	 * back, keeping the process open for the later event. Every other outcome emits one response
	 * and drops the state entry.
	 */
	public Set<Entry> handleCheckVendorKnownResponse(@Take(id = "response") final CheckVendorKnownResponse
		checkVendorKnownResponse, @Take(bind = "id = response.destinationProcess", waitUpTo = "PT10S") final
		VerifyVendorPaymentChannelProcessStateEntry verifyVendorPaymentChannelProcessStateEntry)
	{
		// Create return entries
		final Set<Entry> outputs = new HashSet<Entry>();

		// If the response could not be correlated with the request, exit gracefully
		if (verifyVendorPaymentChannelProcessStateEntry == null) {
			// A null state entry is treated as an already completed process, and nothing is
			// emitted.
			logger.info(
				"A CheckVendorKnownResponse was received for VerifyVendorPaymentChannelRequest with ID '" +
					checkVendorKnownResponse.destinationProcess + "'. The process has already completed and no " +
					"further action is required.");

			return outputs;
		}

		// If the process is not in an active state, exit gracefully
		if (verifyVendorPaymentChannelProcessStateEntry.state != null && !verifyVendorPaymentChannelProcessStateEntry.state.
			equals(ProcessState.Active)) {

			// A non-active state also ends handling with an empty result. A null state counts as
			// active.
			logger.info(
				"A CheckVendorKnownResponse was received for VerifyVendorPaymentChannelRequest with ID '" +
					checkVendorKnownResponse.destinationProcess + "'. The process is not in an active state. Current " +
					"state is " + verifyVendorPaymentChannelProcessStateEntry.state);

			return outputs;
		}

		if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Success)) {
			logger.info(
				"Processing a 'successful' CheckVendorKnownResponse for VerifyVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// Cast without a check, so a success result of another type throws ClassCastException,
			// which is not caught.
			final CheckVendorKnownResult checkVendorKnownResult = (CheckVendorKnownResult) checkVendorKnownResponse.result;

			// If the vendor is not known, refuse processing of the companion request
			if (!checkVendorKnownResult.getVendorKnown()) {
				logger.error(
					"Refusing processing of: " + verifyVendorPaymentChannelProcessStateEntry.startedBy +
						" ('KnownVendor' pre-condition violated).");

				// An unknown vendor refuses the original request with KnownVendor, and no state
				// entry is returned.
				outputs.add(
					createRefusalResponse(
						VerifyVendorPaymentChannelResponse.class,
						verifyVendorPaymentChannelProcessStateEntry.startedBy,
						VerifyVendorPaymentChannelPreCondition.KnownVendor));
			}

			// The vendor is known, so submit the payment channel for verification
			else {
				final VerifyVendorPaymentChannelRequest verifyVendorPaymentChannelRequest =
					verifyVendorPaymentChannelProcessStateEntry.startedBy;

				// Only EFT details are submitted. Any other or null channel fails with a fixed
				// reason.
				if (verifyVendorPaymentChannelRequest.channel instanceof EftPaymentChannelDetails) {
					try {
						// The submission carries the account details plus callback details built
						// from the three configured callback fields, so those setters must have
						// run before this point.
						final SubmitAccountDetailsForVerificationRequest submitAccountDetailsForVerificationRequest =
							new SubmitAccountDetailsForVerificationRequest();

						submitAccountDetailsForVerificationRequest.setAccountDetails(
							createAccountDetails(
								verifyVendorPaymentChannelRequest.vendor,
								(EftPaymentChannelDetails) verifyVendorPaymentChannelRequest.channel));

						submitAccountDetailsForVerificationRequest.setCallbackDetails(createSoapWebServiceCallbackDetails());

						// The service only acknowledges the submission here. The outcome arrives
						// later as an event matched by the returned reference.
						final SubmitAccountDetailsForVerificationResponse submitAccountDetailsForVerificationResponse =
							verification.submitAccountDetailsForVerification(submitAccountDetailsForVerificationRequest);

						// A null or empty reference would leave no way to correlate the later
						// event, so the process fails instead of waiting.
						if (submitAccountDetailsForVerificationResponse.getReference() != null &&
							!submitAccountDetailsForVerificationResponse.getReference().isEmpty()) {

							// Storing the reference on the state entry is what lets the event
							// handler bind this entry by reference.
							verifyVendorPaymentChannelProcessStateEntry.reference =
								submitAccountDetailsForVerificationResponse.getReference();

							// The state entry is the only output on this path. No response is sent
							// yet, so the caller's answer comes from the event handler.
							outputs.add(verifyVendorPaymentChannelProcessStateEntry);
						}
						else {
							outputs.add(
								createFailureResponse(
									VerifyVendorPaymentChannelResponse.class,
									verifyVendorPaymentChannelProcessStateEntry,
									"A reference is required."));
						}
					}
					catch (final AccountDetailsDoNotAppearValidException e) {
						// This catch precedes the general one, so details the service says do not
						// appear valid produce a refusal with ValidVendorPaymentChannel rather
						// than a failure.
						logger.error("Refusing processing of: " + verifyVendorPaymentChannelProcessStateEntry.startedBy
							+ " ('ValidVendorPaymentChannel' pre-condition violated).");

						outputs.add(
							createRefusalResponse(
								VerifyVendorPaymentChannelResponse.class,
								verifyVendorPaymentChannelProcessStateEntry.startedBy,
								VerifyVendorPaymentChannelPreCondition.ValidVendorPaymentChannel));
					}
					catch (final Exception e) {
						// Other exceptions fail the process with their message, including
						// IllegalArgumentException from createAccountDetails.
						outputs.add(
							createFailureResponse(
								VerifyVendorPaymentChannelResponse.class,
								verifyVendorPaymentChannelProcessStateEntry,
								e.getMessage()));
					}
				}
				else {
					outputs.add(
						createFailureResponse(
							VerifyVendorPaymentChannelResponse.class,
							verifyVendorPaymentChannelProcessStateEntry,
							"Unsupported type of payment channel."));
				}
			}
		}

		else if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Refused)) {
			logger.info(
				"Processing a 'refusal' CheckVendorKnownResponse for VerifyVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// As in validation, a ValidRequest refusal downstream becomes a failure whose reason
			// is the constant's name. Other refusals get a generic reason.
			if (checkVendorKnownResponse.isRefusedWith(CheckVendorKnownPreCondition.ValidRequest)) {
				logger.error(
					"Refusing processing of: " + checkVendorKnownResponse.responseTo +
						" ('ValidRequest' pre-condition violated).");

				outputs.add(
					createFailureResponse(
						VerifyVendorPaymentChannelResponse.class,
						verifyVendorPaymentChannelProcessStateEntry,
						VerifyVendorPaymentChannelPreCondition.ValidRequest.toString()));
			}
			else {
				logger.error(
					"Refusing processing of: " + checkVendorKnownResponse.responseTo +
						" (Unknown pre-condition violated).");

				outputs.add(
					createFailureResponse(
						VerifyVendorPaymentChannelResponse.class,
						verifyVendorPaymentChannelProcessStateEntry,
						"Unknown pre-condition violated"));
			}
		}

		else if (checkVendorKnownResponse.classifier.equals(ResponseClassifier.Failed)) {
			logger.info(
				"Processing a 'failure' CheckVendorKnownResponse for VerifyVendorPaymentChannelRequest " +
					"with ID '" + checkVendorKnownResponse.destinationProcess + "'.");

			// The vendor-known check's failure reason is passed through unchanged.
			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					checkVendorKnownResponse.failureReason));
		}

		else {
			// Reached for any non-null classifier other than the three handled ones.
			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					"Unsupported type of response. Expecting either 'success', 'refused' or 'failed'."));
		}

		// Holds either nothing, the updated state entry alone, or exactly one response.
		return outputs;
	}

	/**
	 * This is bound by the verification reference, not by process id, because the event comes from
	 * the verification service and only knows the reference stored on the process. If no state entry
	 * with that reference appears within ten seconds, the parameter is null.
	 */
	public Set<Entry> handleAccountDetailsVerificationEvent(@Take(id = "event") final AccountDetailsVerificationEvent
		accountDetailsVerificationEvent, @Take(bind = "reference = event.accountDetailsVerificationEvent.reference",
		waitUpTo = "PT10S") final VerifyVendorPaymentChannelProcessStateEntry verifyVendorPaymentChannelProcessStateEntry)
	{
		// Create return entries
		final Set<Entry> outputs = new HashSet<Entry>();

		// If the event could not be correlated with the request, exit gracefully
		if (verifyVendorPaymentChannelProcessStateEntry == null) {
			// A null state entry is treated as an already finished process, so the event is
			// dropped.
			logger.info(
				"A AccountDetailsVerificationEvent was received for a VerifyVendorPaymentChannelRequest. " +
					"The process has already completed and no further action is required.");

			return outputs;
		}

		// If the process is not in an active state, exit gracefully
		if (verifyVendorPaymentChannelProcessStateEntry.state != null && !verifyVendorPaymentChannelProcessStateEntry.state.
			equals(ProcessState.Active)) {

			// A null state counts as active. Any other non-active state drops the event without
			// emitting the state entry again.
			logger.info(
				"A AccountDetailsVerificationEvent was received for VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'. The process is not in an " +
					"active state. Current state is " + verifyVendorPaymentChannelProcessStateEntry.state);

			return outputs;
		}

		// The taken entry wraps the banking service's event in its accountDetailsVerificationEvent
		// field. The branches below dispatch on that event's concrete type.
		final com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationEvent
			receivedAccountDetailsVerificationEvent = accountDetailsVerificationEvent.
			accountDetailsVerificationEvent;

		// A null or empty description is replaced, so none of the failure messages below contains
		// a null or blank description.
		String description = receivedAccountDetailsVerificationEvent.getDescription();
		if (description == null || description.isEmpty()) {
			description = "No description specified.";
		}

		// The submission acknowledgement is not an outcome. Only the state entry is returned,
		// which keeps the process waiting for a further event with the same reference.
		if (receivedAccountDetailsVerificationEvent instanceof AccountDetailsSubmittedForVerificationEvent) {
			logger.debug(
				"Processing a 'submission acknowledgment' AccountDetailsVerificationEvent for " +
					"VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'.");

			outputs.add(verifyVendorPaymentChannelProcessStateEntry);
		}

		else if (receivedAccountDetailsVerificationEvent instanceof AccountDetailsFailedPreValidationEvent) {
			logger.info(
				"Processing a 'failure' AccountDetailsVerificationEvent for " +
					"VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'. " +
					"(The EFT payment channel did not pass pre-validation. Description: " + description + ").");

			// No state entry is returned on this path, so the process ends. Any later event for
			// the same reference finds nothing and exits above as already completed.
			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					"(The EFT payment channel did not pass pre-validation. Description: " + description + ")."));
		}

		else if (receivedAccountDetailsVerificationEvent instanceof AccountDetailsNotEligibleForVerificationEvent) {
			// Ineligibility also ends the process with a failure that carries the service's
			// description.
			logger.info(
				"Processing a 'failure' AccountDetailsVerificationEvent for " +
					"VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'. " +
					"(The EFT payment channel is not eligible for verification. Description: " + description + ").");

			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					"(The EFT payment channel is not eligible for verification. Description: " + description + ")."));
		}

		else if (receivedAccountDetailsVerificationEvent instanceof AccountDetailsVerificationFailedEvent) {
			// A failed verification is reported as a process failure, not as a successful response
			// with negative answers.
			logger.info(
				"Processing a 'failure' AccountDetailsVerificationEvent for " +
					"VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'. " +
					"(The EFT payment channel verification failed. Description: " + description + ").");

			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					"(The EFT payment channel verification failed. Description: " + description + ")."));
		}

		else if (receivedAccountDetailsVerificationEvent instanceof AccountDetailsVerificationSucceededEvent) {
			// Only the succeeded event carries per-check answers. Each of the twelve answers goes
			// through resolveResponse: for example, Y becomes YES, N becomes NO, and null becomes
			// NOT_CHECKED.
			final AccountDetailsVerificationSucceededEvent accountDetailsVerificationSucceededEvent =
				(AccountDetailsVerificationSucceededEvent) receivedAccountDetailsVerificationEvent;

			final VerifyVendorEftPaymentChannelResult verifyVendorEftPaymentChannelResult =
				new VerifyVendorEftPaymentChannelResult();

			verifyVendorEftPaymentChannelResult.setAccountExists(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountExists()));

			verifyVendorEftPaymentChannelResult.setAccountOpen(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountOpen()));

			verifyVendorEftPaymentChannelResult.setAccountOpenForAtLeastThreeMonths(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountOpenForAtLeastThreeMonths()));

			verifyVendorEftPaymentChannelResult.setAccountDormant(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountDormant()));

			verifyVendorEftPaymentChannelResult.setAccountAcceptsDebits(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountAcceptsDebits()));

			verifyVendorEftPaymentChannelResult.setAccountAcceptsCredits(
				resolveResponse(accountDetailsVerificationSucceededEvent.getAccountAcceptsCredits()));

			verifyVendorEftPaymentChannelResult.setPersonInitialsMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getPersonInitialsMatches()));

			verifyVendorEftPaymentChannelResult.setPersonSurnameMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getPersonSurnameMatches()));

			verifyVendorEftPaymentChannelResult.setPersonIdentificationMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getPersonIdentificationMatches()));

			verifyVendorEftPaymentChannelResult.setCompanyNameMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getCompanyNameMatches()));

			verifyVendorEftPaymentChannelResult.setCompanyIdentificationMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getCompanyIdentificationMatches()));

			verifyVendorEftPaymentChannelResult.setTaxReferenceNumberMatches(
				resolveResponse(accountDetailsVerificationSucceededEvent.getTaxReferenceNumberMatches()));

			// The response is created from startedBy, the original request. The state entry is not
			// returned, so the process ends and later events with this reference find nothing.
			final VerifyVendorPaymentChannelResponse verifyVendorPaymentChannelResponse =
				Contextually.create(VerifyVendorPaymentChannelResponse.class, verifyVendorPaymentChannelProcessStateEntry.startedBy);

			verifyVendorPaymentChannelResponse.succeededWith(verifyVendorEftPaymentChannelResult);
			outputs.add(verifyVendorPaymentChannelResponse);
		}

		else {
			// Any other event subtype fails the process with a fixed reason.
			logger.info(
				"Processing a 'unsupported' AccountDetailsVerificationEvent for " +
					"VerifyVendorPaymentChannelRequest with ID '" +
					verifyVendorPaymentChannelProcessStateEntry.startedBy.id + "'.");

			outputs.add(
				createFailureResponse(
					VerifyVendorPaymentChannelResponse.class,
					verifyVendorPaymentChannelProcessStateEntry,
					"(Unsupported AccountDetailsVerificationEvent received."));
		}

		// Contains the state entry only after a submission acknowledgement. Otherwise it holds one
		// response, or nothing after an early exit.
		return outputs;
	}
	// endregion

	// region Properties
	public void setValidation(
		final com.dortanex.banking.accounts.validation.soap.Validation validation)
	{
		// Client for synchronous account validation, used only by the validation overload of
		// handleCheckVendorKnownResponse.
		this.validation = validation;
	}

	public void setVerification(final Verification verification)
	{
		// Client for verification submissions, used only by the verification overload of
		// handleCheckVendorKnownResponse.
		this.verification = verification;
	}

	public String getCallbackWsdlLocationUrl()
	{
		return callbackWsdlLocationUrl;
	}

	@Parameter(required = true)
	public void setCallbackWsdlLocationUrl(final String callbackWsdlLocationUrl)
	{
		this.callbackWsdlLocationUrl = callbackWsdlLocationUrl;
	}

	public String getCallbackServiceNameNamespaceUri()
	{
		return callbackServiceNameNamespaceUri;
	}

	/**
	 * Second of the three callback values copied into every verification submission.
	 */
	@Parameter(required = true)
	public void setCallbackServiceNameNamespaceUri(final String callbackServiceNameNamespaceUri)
	{
		this.callbackServiceNameNamespaceUri = callbackServiceNameNamespaceUri;
	}

	public String getCallbackServiceNameLocalPart()
	{
		return callbackServiceNameLocalPart;
	}

	/**
	 * Third callback value, read together with the other two by
	 * createSoapWebServiceCallbackDetails.
	 */
	@Parameter(required = true)
	public void setCallbackServiceNameLocalPart(final String callbackServiceNameLocalPart)
	{
		this.callbackServiceNameLocalPart = callbackServiceNameLocalPart;
	}
	// endregion

	// region Private helpers
	private boolean haveBeanValidationsBeenViolated(final Object object)
	{
		// Gets a Validator from the shared factory on each call and checks every constraint on the
		// object. Each violation is logged, numbered from one: two violations log "Constraint
		// violation 1. = ..." then "Constraint violation 2. = ...". Returns true when at least one
		// violation was found.
		final Set<ConstraintViolation<Object>> constraintViolations = validatorFactory.getValidator().validate(object);
		int count = 0;

		for (final ConstraintViolation<Object> constraintViolation : constraintViolations) {
			count++;
			logger.error("Constraint violation " + count + ". = " + constraintViolation);
		}

		return !constraintViolations.isEmpty();
	}

	/**
	 * Creates a response in the context of the request and marks it refused with an optional
	 * message and any number of pre-conditions. Callers pass the original request, either directly
	 * or as a state entry's startedBy.
	 */
	private <R extends ServiceResponseEntry, S extends ServiceRequestEntry> R createRefusalResponse(
		final Class<R> serviceResponseEntryClass, final S serviceRequestEntry, final String message, final Enum... preConditions)
	{
		final R serviceResponseEntry = Contextually.create(serviceResponseEntryClass, serviceRequestEntry);
		serviceResponseEntry.refusedWith(message, preConditions);

		return serviceResponseEntry;
	}

	private <R extends ServiceResponseEntry, S extends ServiceRequestEntry> R createRefusalResponse(
		final Class<R> serviceResponseEntryClass, final S serviceRequestEntry, final Enum... preConditions)
	{
		// Passes a null message, so only the pre-conditions describe the refusal.
		return createRefusalResponse(serviceResponseEntryClass, serviceRequestEntry, null, preConditions);
	}

	/**
	 * Builds a failure response for a process. The response is created from the process entry's
	 * startedBy, so handlers holding only a state entry can still answer the original request.
	 */
	private <R extends ServiceResponseEntry, P extends ProcessEntry> R createFailureResponse(final Class<R>
		serviceResponseEntryClass, final P processEntry, final String failureReason)
	{
		final R serviceResponseEntry = Contextually.create(serviceResponseEntryClass, processEntry.startedBy);
		serviceResponseEntry.failedWith(failureReason);

		return serviceResponseEntry;
	}

	/**
	 * Skips null arguments and collects the rest into a LinkedHashSet, which keeps the given order
	 * and drops duplicates. No arguments, or only nulls, give an empty set.
	 */
	private Set<Entry> createReturnEntries(final Entry... entries)
	{
		final Set<Entry> returnEntries = new LinkedHashSet<Entry>();

		for (final Entry entry : entries) {
			if (entry != null) {
				logger.debug("Adding return entry " + entry);
				returnEntries.add(entry);
			}
		}

		return returnEntries;
	}

	/**
	 * Maps an EFT channel and its vendor to bank-side AccountDetails. Bank URI, branch code,
	 * account number and tax reference are copied. The account holder is a Person or a Company
	 * depending on the vendor's type. An unsupported country, vendor type or account type throws
	 * IllegalArgumentException, as does a person with neither ID nor passport number; callers turn
	 * these exceptions into failure responses.
	 */
	private AccountDetails createAccountDetails(final LegalEntityInfo vendor,
		final EftPaymentChannelDetails eftPaymentChannelDetails)
	{
		final AccountDetails accountDetails = new AccountDetails();

		accountDetails.setBankUri(eftPaymentChannelDetails.getBankUri());
		accountDetails.setBranchCode(eftPaymentChannelDetails.getBranchCode());
		accountDetails.setAccountNumber(eftPaymentChannelDetails.getAccountNumber());

		if (vendor instanceof PersonInfo) {
			final PersonInfo personInfo = (PersonInfo) vendor;
			final PersonName personName = personInfo.getName();
			final Person person = new Person();

			// Construct the complete set of initials from the first name and the middle names
			final StringBuilder initials = new StringBuilder();

			// Initials are the first letter of the first name followed by the first letter of each
			// non-empty middle name. For example, first name "Xa" with middle names "Yb" and "Zc"
			// gives initials "XYZ" and middle names "Yb Zc".
			if (personName.getFirstName() != null && !personName.getFirstName().isEmpty()) {
				person.setFirstName(personName.getFirstName());
				initials.append(personName.getFirstName().charAt(0));
			}

			final StringBuilder middleNames = new StringBuilder();

			// The middle-name list is iterated directly, so it must not be null. Null or empty
			// names inside it are skipped and add neither an initial nor a space.
			for (final String middleName : personName.getMiddleNames()) {
				if (middleName != null && !middleName.isEmpty()) {
					initials.append(middleName.charAt(0));

					if (middleNames.length() == 0) {
						middleNames.append(middleName);
					}
					else {
						middleNames.append(" ").append(middleName);
					}
				}
			}

			// Empty middle names and empty initials are left unset rather than set to empty
			// strings.
			if (middleNames.length() > 0) {
				person.setMiddleNames(middleNames.toString());
			}

			if (initials.length() > 0) {
				person.setInitials(initials.toString());
			}

			// The surname is copied as given, with no emptiness check.
			person.setSurname(personInfo.getName().getLastName());

			// Only South African people are supported. When both an ID number and a passport
			// number are present, the ID number wins, because it is tested first.
			if (!personInfo.getCountry().equals(Country.SOUTH_AFRICA)) {
				throw new IllegalArgumentException(
					"Country '" + personInfo.getCountry().getName() + "' is not supported.");
			}
			else if (personInfo.getIdentityNumber() != null && !personInfo.getIdentityNumber().isEmpty()) {
				final SouthAfricanIdNumber southAfricanIdNumber = new SouthAfricanIdNumber();
				southAfricanIdNumber.setNumber(personInfo.getIdentityNumber());

				person.setPersonIdentification(southAfricanIdNumber);
			}
			else if (personInfo.getPassportNumber() != null && !personInfo.getPassportNumber().isEmpty()) {
				final SouthAfricanPassportNumber southAfricanPassportNumber = new SouthAfricanPassportNumber();
				southAfricanPassportNumber.setNumber(personInfo.getPassportNumber());

				person.setPersonIdentification(southAfricanPassportNumber);
			}
			else {
				// A South African person with neither identifier cannot be mapped, so the whole
				// request fails.
				throw new IllegalArgumentException(
					"Either an identity number or a passport number must be specified.");
			}

			accountDetails.setAccountHolder(person);
		}
		else if (vendor instanceof CompanyInfo) {
			final CompanyInfo companyInfo = (CompanyInfo) vendor;
			final Company company = new Company();

			company.setName(companyInfo.getName());

			// Companies must also be South African. Their registration number is copied as given,
			// with no emptiness check.
			if (!companyInfo.getCountry().equals(Country.SOUTH_AFRICA)) {
				throw new IllegalArgumentException(
					"Country '" + companyInfo.getCountry().getName() + "' is not supported.");
			}
			else {
				final SouthAfricanCompanyRegistrationNumber southAfricanCompanyRegistrationNumber =
					new SouthAfricanCompanyRegistrationNumber();

				southAfricanCompanyRegistrationNumber.setNumber(companyInfo.getRegistrationNumber());
				company.setCompanyIdentification(southAfricanCompanyRegistrationNumber);
			}

			accountDetails.setAccountHolder(company);
		}
		else {
			// Neither a person nor a company. A null vendor fails both instanceof tests, and
			// vendor.getClass() then throws NullPointerException rather than this exception.
			throw new IllegalArgumentException("Vendor '" + vendor.getClass().getName() +
				"' is not supported.");
		}

		// The tax reference comes from the common LegalEntityInfo type, so it applies to people
		// and companies alike.
		accountDetails.setTaxReferenceNumber(vendor.getTaxReferenceNumber());

		// Each of the six channel account types maps to the bank-side constant of the same name.
		// Any other value throws.
		if (eftPaymentChannelDetails.getAccountType().equals(AccountType.CURRENT)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.CURRENT);
		}
		else if (eftPaymentChannelDetails.getAccountType().equals(AccountType.SAVINGS)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.SAVINGS);
		}
		else if (eftPaymentChannelDetails.getAccountType().equals(AccountType.TRANSMISSION)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.TRANSMISSION);
		}
		else if (eftPaymentChannelDetails.getAccountType().equals(AccountType.BOND_ACCOUNT)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.BOND_ACCOUNT);
		}
		else if (eftPaymentChannelDetails.getAccountType().equals(AccountType.SUBSCRIPTION_SHARE)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.SUBSCRIPTION_SHARE);
		}
		else if (eftPaymentChannelDetails.getAccountType().equals(AccountType.UNKNOWN)) {
			accountDetails.setAccountType(com.dortanex.banking.accounts.AccountType.UNKNOWN);
		}
		else {
			throw new IllegalArgumentException(
				"Account type '" + eftPaymentChannelDetails.getAccountType().getName() +
					"' is not supported.");
		}

		return accountDetails;
	}

	/**
	 * Translates the bank's Y/N answer into the channel Response. Null and any value other than Y
	 * or N become NOT_CHECKED.
	 */
	private Response resolveResponse(
		final com.dortanex.banking.accounts.verification.Response response)
	{
		if (response != null && response.equals(com.dortanex.banking.accounts.verification.Response.Y)) {
			return Response.YES;
		}
		else if (response != null && response.equals(com.dortanex.banking.accounts.verification.Response.N)) {
			return Response.NO;
		}
		else {
			return Response.NOT_CHECKED;
		}
	}

	/**
	 * Built fresh for each submission from the three configured callback fields, whose values are
	 * copied as they stand.
	 */
	private SoapWebServiceCallbackDetails createSoapWebServiceCallbackDetails()
	{
		final SoapWebServiceCallbackDetails soapWebServiceCallbackDetails = new SoapWebServiceCallbackDetails();

		soapWebServiceCallbackDetails.setWsdlLocationUrl(callbackWsdlLocationUrl);
		soapWebServiceCallbackDetails.setServiceNameNamespaceUri(callbackServiceNameNamespaceUri);
		soapWebServiceCallbackDetails.setServiceNameLocalPart(callbackServiceNameLocalPart);

		return soapWebServiceCallbackDetails;
	}
	// endregion

	// region Fields
	private static final Logger logger = LoggerFactory.getLogger(BankingAdaptor.class);
	/**
	 * One default Bean Validation factory per adaptor instance. haveBeanValidationsBeenViolated
	 * gets a Validator from it on each call.
	 */
	private ValidatorFactory validatorFactory = Validation.buildDefaultValidatorFactory();
	/**
	 * Set through setValidation. It must be set before a validation process reaches its second
	 * step.
	 */
	private com.dortanex.banking.accounts.validation.soap.Validation validation;
	/**
	 * Set through setVerification. It must be set before a verification process submits account
	 * details.
	 */
	private Verification verification;
	/**
	 * These three callback values are read only by createSoapWebServiceCallbackDetails, and they
	 * are exposed through getters for inspection.
	 */
	private String callbackWsdlLocationUrl;
	private String callbackServiceNameNamespaceUri;
	private String callbackServiceNameLocalPart;
	// endregion
}
