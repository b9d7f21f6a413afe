package com.dortanex.run.credentials;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CredentialsLauncherTest {

	@Test
	public void printsTheCredentialOfABookingFromTheBundleInFelix() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			CredentialsLauncher.main(new String[] {"booking", "urn:dortanex:booking:1002"});
		} finally {
			System.setOut(console);
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed, printed.startsWith("urn:dortanex:credential:acme-railco"));
		assertTrue(printed, printed.contains("rateType      NEGOTIATED"));
		assertTrue(printed, printed.contains("user=\"acme-rail\""));
	}
}
