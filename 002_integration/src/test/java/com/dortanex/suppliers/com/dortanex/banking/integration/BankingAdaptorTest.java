package com.dortanex.suppliers.com.dortanex.banking.integration;

import com.dortanex.banking.accounts.*;
import com.dortanex.banking.accounts.validation.*;
import com.dortanex.banking.accounts.verification.*;
import com.dortanex.banking.accounts.verification.notification.*;
import com.dortanex.banking.accounts.verification.notification.soap.RequestNotValidException;
import com.dortanex.banking.accounts.verification.soap.AccountDetailsDoNotAppearValidException;
import com.dortanex.infrastructure.jini.space.soa.*;
import com.dortanex.payment.channel.*;
import com.dortanex.payment.channel.AccountType;
import com.dortanex.payment.channel.existence.*;
import com.dortanex.payment.channel.validation.*;
import com.dortanex.payment.channel.verification.*;
import com.dortanex.payment.channel.verification.Response;
import com.dortanex.suppliers.com.dortanex.banking.integration.rio.BankingAdaptorCallbackService;
import com.dortanex.suppliers.com.dortanex.banking.integration.state.*;
import com.dortanex.util.creation.contextual.Contextually;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.*;

import net.jini.core.entry.Entry;
import net.jini.space.JavaSpace05;

import org.junit.Before;
import org.junit.Test;

import static com.dortanex.banking.accounts.verification.Response.N;
import static com.dortanex.banking.accounts.verification.Response.Y;
import static com.dortanex.infrastructure.jini.space.soa.ResponseClassifier.*;
import static org.junit.Assert.*;

public class BankingAdaptorTest
{
	private static final String ID = "8001015009087";
	private static final String[] ANSWERS = {"AccountExists", "AccountOpen", "AccountOpenForAtLeastThreeMonths",
		"AccountDormant", "AccountAcceptsDebits", "AccountAcceptsCredits", "PersonInitialsMatches",
		"PersonSurnameMatches", "PersonIdentificationMatches", "CompanyNameMatches", "CompanyIdentificationMatches",
		"TaxReferenceNumberMatches"};

	private final BankingAdaptor adaptor = new BankingAdaptor();
	private final BankingAdaptorCallbackService callbackService = new BankingAdaptorCallbackService();
	private final List<Entry> written = new ArrayList<>();
	private final CheckAccountDetailsAppearValidResponse bankValidation = new CheckAccountDetailsAppearValidResponse();
	private final SubmitAccountDetailsForVerificationResponse bankSubmission =
		new SubmitAccountDetailsForVerificationResponse();
	private CheckAccountDetailsAppearValidRequest validated;
	private SubmitAccountDetailsForVerificationRequest submitted;
	private AccountDetailsDoNotAppearValidException submissionFault;
	private ServiceRequestEntry request;

	@Before
	public void setUp()
	{
		adaptor.setValidation(request -> {
			validated = request;
			return bankValidation;
		});
		adaptor.setVerification(request -> {
			submitted = request;
			if (submissionFault != null) {
				throw submissionFault;
			}
			return bankSubmission;
		});
		adaptor.setCallbackWsdlLocationUrl("http://callback");
		bankSubmission.setReference("REF-1");
		callbackService.setSpace((JavaSpace05) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {JavaSpace05.class}, (proxy, method, args) -> {
				if (method.getName().equals("write")) {
					written.add((Entry) args[0]);
				}
				return method.getName().equals("toString") ? "space double" : null;
			}));
	}

	@Test
	public void refusesValidationRequestWithoutVendor()
	{
		final ValidateVendorPaymentChannelRequest noVendor = validateRequest(null);
		request = noVendor;
		assertTrue(answer(adaptor.validateVendorPaymentChannel(noVendor), Refused)
			.isRefusedWith(ValidateVendorPaymentChannelPreCondition.ValidRequest));
	}

	@Test
	public void startsValidationWithVendorCheckTiedToProcess()
	{
		final ValidateVendorPaymentChannelRequest request = validateRequest(person(ID, null));
		final Set<Entry> out = adaptor.validateVendorPaymentChannel(request);
		final ValidateVendorPaymentChannelProcessStateEntry state =
			take(out, ValidateVendorPaymentChannelProcessStateEntry.class);

		assertSame(request, state.startedBy);
		assertEquals(ProcessState.Active, state.state);
		final CheckVendorKnownRequest check = take(out, CheckVendorKnownRequest.class);
		assertSame(request.vendor, check.vendor);
		assertEquals(state.id, check.sourceProcess);
	}

	@Test
	public void mapsBankValidationOfKnownVendor()
	{
		bankValidation.setAccountDetailsAppearValid(true);
		assertTrue(((ValidateVendorPaymentChannelResult) answer(validate(company(), known(true)), Success).result)
			.getVendorPaymentChannelValid());

		bankValidation.setAccountDetailsAppearValid(false);
		bankValidation.setInvalidAccountDetailsReason(InvalidAccountDetailsReason.BRANCH_DOES_NOT_BELONG_TO_BANK);
		final ValidateVendorPaymentChannelResult invalid =
			(ValidateVendorPaymentChannelResult) answer(validate(company(), known(true)), Success).result;
		assertFalse(invalid.getVendorPaymentChannelValid());
		assertEquals(InvalidVendorEftPaymentChannelReason.BRANCH_DOES_NOT_BELONG_TO_BANK,
			invalid.getInvalidVendorPaymentChannelReason());
	}

	@Test
	public void refusesValidationForUnknownVendor()
	{
		assertTrue(answer(validate(company(), known(false)), Refused)
			.isRefusedWith(ValidateVendorPaymentChannelPreCondition.KnownVendor));
	}

	@Test
	public void failsValidationWhenVendorCheckRefusedOrFailed()
	{
		assertEquals("ValidRequest", answer(validate(company(),
			r -> r.refusedWith(null, CheckVendorKnownPreCondition.ValidRequest)), Failed).failureReason);
		assertEquals("Offline", answer(validate(company(), r -> r.failedWith("Offline")), Failed).failureReason);
	}

	@Test
	public void keepsBankReferenceOnVerificationProcess()
	{
		assertEquals("REF-1", take(verify(), VerifyVendorPaymentChannelProcessStateEntry.class).reference);
		assertEquals("http://callback", submitted.getCallbackDetails().getWsdlLocationUrl());
	}

	@Test
	public void refusesVerificationOfChannelBankDeemsInvalid()
	{
		submissionFault = new AccountDetailsDoNotAppearValidException("Invalid", null);
		assertTrue(answer(verify(), Refused)
			.isRefusedWith(VerifyVendorPaymentChannelPreCondition.ValidVendorPaymentChannel));
	}

	@Test
	public void failsVerificationWithoutBankReference()
	{
		bankSubmission.setReference("");
		assertEquals("A reference is required.", answer(verify(), Failed).failureReason);
	}

	@Test
	public void mapsVerificationAnswers() throws Exception
	{
		final Object[] bank = {Y, N, null};
		final Response[] expected = {Response.YES, Response.NO, Response.NOT_CHECKED};
		final AccountDetailsVerificationSucceededEvent event = new AccountDetailsVerificationSucceededEvent();

		for (int i = 0; i < ANSWERS.length; i++) {
			event.getClass().getMethod("set" + ANSWERS[i], bank[0].getClass()).invoke(event, bank[i % 3]);
		}

		final Object result = answer(notify(event), Success).result;

		for (int i = 0; i < ANSWERS.length; i++) {
			assertEquals(ANSWERS[i], expected[i % 3], result.getClass().getMethod("get" + ANSWERS[i]).invoke(result));
		}
	}

	@Test
	public void failsVerificationOnFailureEvents() throws Exception
	{
		for (final var event : Arrays.asList(new AccountDetailsVerificationFailedEvent(),
			new AccountDetailsNotEligibleForVerificationEvent(), new AccountDetailsFailedPreValidationEvent())) {
			event.setDescription("Account closed");
			assertTrue(answer(notify(event), Failed).failureReason.contains("Description: Account closed"));
		}
	}

	@Test
	public void keepsVerificationOpenOnSubmittedEvent() throws Exception
	{
		final Set<Entry> out = notify(new AccountDetailsSubmittedForVerificationEvent());
		assertEquals(1, out.size());
		assertEquals(ProcessState.Active, take(out, VerifyVendorPaymentChannelProcessStateEntry.class).state);
	}

	@Test
	public void givesPersonsInitialsAndMiddleNames()
	{
		validate(person(ID, null), known(true));
		final Person person = (Person) validated.getAccountDetails().getAccountHolder();

		assertEquals("JPP", person.getInitials());
		assertEquals("Peter Paul", person.getMiddleNames());
		assertEquals("Smith", person.getSurname());
		assertEquals(ID, ((SouthAfricanIdNumber) person.getPersonIdentification()).getNumber());
	}

	@Test
	public void givesPassportWithoutIdentityNumber()
	{
		validate(person(null, "A1234567"), known(true));
		assertEquals("A1234567", ((SouthAfricanPassportNumber) ((Person) validated.getAccountDetails()
			.getAccountHolder()).getPersonIdentification()).getNumber());
	}

	@Test
	public void givesCompany()
	{
		validate(company(), known(true));
		final Company company = (Company) validated.getAccountDetails().getAccountHolder();

		assertEquals("Acme", company.getName());
		assertEquals("2001/000001/07",
			((SouthAfricanCompanyRegistrationNumber) company.getCompanyIdentification()).getNumber());
	}

	@Test
	public void failsForForeignVendor()
	{
		final PersonInfo person = person(ID, null);
		person.setCountry(Country.NAMIBIA);
		assertEquals("Country 'Namibia' is not supported.", answer(validate(person, known(true)), Failed).failureReason);
	}

	@Test(expected = RequestNotValidException.class)
	public void callbackRejectsEventWithoutReference() throws Exception
	{
		callback(new AccountDetailsSubmittedForVerificationEvent());
	}

	@Test
	public void callbackWritesEventIntoSpace() throws Exception
	{
		final AccountDetailsSubmittedForVerificationEvent event = new AccountDetailsSubmittedForVerificationEvent();
		event.setReference("REF-1");
		callback(event);
		assertSame(event, take(written, AccountDetailsVerificationEvent.class).accountDetailsVerificationEvent);
	}

	private Set<Entry> validate(final LegalEntityInfo vendor, final Consumer<CheckVendorKnownResponse> check)
	{
		request = validateRequest(vendor);
		final Set<Entry> started = adaptor.validateVendorPaymentChannel((ValidateVendorPaymentChannelRequest) request);
		final CheckVendorKnownResponse response = checkResponse(started, check);

		return adaptor.handleCheckVendorKnownResponse(response, take(started,
			ValidateVendorPaymentChannelProcessStateEntry.class, state -> state.id.equals(response.destinationProcess)));
	}

	private Set<Entry> verify()
	{
		final var verifyRequest = Contextually.create(VerifyVendorPaymentChannelRequest.class);
		verifyRequest.vendor = person(ID, null);
		verifyRequest.channel = eft();
		request = verifyRequest;

		final Set<Entry> started = adaptor.verifyVendorPaymentChannel(verifyRequest);
		final CheckVendorKnownResponse response = checkResponse(started, known(true));

		return adaptor.handleCheckVendorKnownResponse(response, take(started,
			VerifyVendorPaymentChannelProcessStateEntry.class, state -> state.id.equals(response.destinationProcess)));
	}

	private Set<Entry> notify(
		final com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationEvent event)
		throws Exception
	{
		final Set<Entry> submission = verify();
		event.setReference(bankSubmission.getReference());
		callback(event);
		final AccountDetailsVerificationEvent eventEntry = take(written, AccountDetailsVerificationEvent.class);
		written.remove(eventEntry);

		return adaptor.handleAccountDetailsVerificationEvent(eventEntry, take(submission,
			VerifyVendorPaymentChannelProcessStateEntry.class,
			state -> state.reference.equals(eventEntry.accountDetailsVerificationEvent.getReference())));
	}

	private void callback(
		final com.dortanex.banking.accounts.verification.notification.AccountDetailsVerificationEvent event)
		throws RequestNotValidException
	{
		final var callbackRequest = new HandleAccountDetailsVerificationEventRequest();
		callbackRequest.setAccountDetailsVerificationEvent(event);
		callbackService.handleAccountDetailsVerificationEvent(callbackRequest);
	}

	private static CheckVendorKnownResponse checkResponse(final Set<Entry> started,
		final Consumer<CheckVendorKnownResponse> check)
	{
		final CheckVendorKnownResponse response =
			Contextually.create(CheckVendorKnownResponse.class, take(started, CheckVendorKnownRequest.class));
		check.accept(response);
		return response;
	}

	private static Consumer<CheckVendorKnownResponse> known(final boolean vendorKnown)
	{
		final CheckVendorKnownResult result = new CheckVendorKnownResult();
		result.setVendorKnown(vendorKnown);
		return response -> response.succeededWith(result);
	}

	private ServiceResponseEntry answer(final Set<Entry> out, final ResponseClassifier classifier)
	{
		final ServiceResponseEntry response = take(out, ServiceResponseEntry.class);
		assertEquals(classifier, response.classifier);
		assertEquals(request.id, response.responseTo);
		return response;
	}

	private static <T> T take(final Collection<Entry> entries, final Class<T> type)
	{
		return take(entries, type, entry -> true);
	}

	private static <T> T take(final Collection<Entry> entries, final Class<T> type, final Predicate<T> bind)
	{
		final List<T> taken = entries.stream().filter(type::isInstance).map(type::cast).filter(bind)
			.toList();
		assertEquals(type.getSimpleName(), 1, taken.size());
		return taken.get(0);
	}

	private static ValidateVendorPaymentChannelRequest validateRequest(final LegalEntityInfo vendor)
	{
		final var request = Contextually.create(ValidateVendorPaymentChannelRequest.class);
		request.vendor = vendor;
		request.channel = eft();
		return request;
	}

	private static EftPaymentChannelDetails eft()
	{
		final EftPaymentChannelDetails eft = new EftPaymentChannelDetails();
		eft.setAccountType(AccountType.SAVINGS);
		return eft;
	}

	private static PersonInfo person(final String identityNumber, final String passportNumber)
	{
		final PersonName name = new PersonName();
		name.setFirstName("John");
		name.setMiddleNames(Arrays.asList("Peter", "", "Paul"));
		name.setLastName("Smith");

		final PersonInfo person = new PersonInfo();
		person.setName(name);
		person.setCountry(Country.SOUTH_AFRICA);
		person.setIdentityNumber(identityNumber);
		person.setPassportNumber(passportNumber);
		return person;
	}

	private static CompanyInfo company()
	{
		final CompanyInfo company = new CompanyInfo();
		company.setName("Acme");
		company.setCountry(Country.SOUTH_AFRICA);
		company.setRegistrationNumber("2001/000001/07");
		return company;
	}
}
