package com.dortanex.run.banking;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BankingStartTest {

	@Test
	public void validateGivesTheBanksReasonForDetailsTurnedDown() throws Exception {
		assertEquals(String.format("Success%nvendorPaymentChannelValid: false%ninvalidVendorPaymentChannelReason: BRANCH_DOES_NOT_BELONG_TO_BANK%n"),
				run("validate", "samples/invalid-details.properties"));
	}

	@Test
	public void verifyGivesTheTwelveAnswersThroughTheCallback() throws Exception {
		assertEquals(String.format("Success%naccountExists: YES%naccountOpen: YES%naccountOpenForAtLeastThreeMonths: YES%naccountDormant: NO%n"
				+ "accountAcceptsDebits: YES%naccountAcceptsCredits: YES%npersonInitialsMatches: YES%npersonSurnameMatches: YES%n"
				+ "personIdentificationMatches: YES%ncompanyNameMatches: NO%ncompanyIdentificationMatches: NO%ntaxReferenceNumberMatches: YES%n"),
				run("verify", "samples/person.properties"));
	}

	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			BankingStart.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
