package com.dortanex.run.banking;

import com.dortanex.payment.channel.existence.CheckVendorKnownPreCondition;
import com.dortanex.payment.channel.existence.CheckVendorKnownRequest;
import com.dortanex.payment.channel.existence.CheckVendorKnownResponse;
import com.dortanex.payment.channel.existence.CheckVendorKnownResult;
import com.dortanex.util.creation.contextual.Contextually;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import net.jini.space.JavaSpace05;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the vendor registry, another system: it takes each CheckVendorKnownRequest from the space
 * and writes the response created from it, saying whether the vendor's tax reference number is in
 * known-vendors.txt.
 */
public class VendorRegistry implements Runnable {

	private static final Logger logger = LoggerFactory.getLogger(VendorRegistry.class);
	private final Set<String> known = new HashSet<String>();
	private final JavaSpace05 space;

	public VendorRegistry(JavaSpace05 space) throws Exception {
		this.space = space;
		BufferedReader reader = new BufferedReader(new InputStreamReader(VendorRegistry.class.getResourceAsStream("/known-vendors.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;)
			if (!line.startsWith("#"))
				known.add(line.trim());
		reader.close();
	}

	public void run() {
		try {
			while (true) {
				CheckVendorKnownRequest request = (CheckVendorKnownRequest) space.take(new CheckVendorKnownRequest(), null, Long.MAX_VALUE);
				CheckVendorKnownResponse response = Contextually.create(CheckVendorKnownResponse.class, request);
				if (request.vendor == null) {
					response.refusedWith("A vendor is required.", CheckVendorKnownPreCondition.ValidRequest);
				} else {
					CheckVendorKnownResult result = new CheckVendorKnownResult();
					result.setVendorKnown(known.contains(request.vendor.getTaxReferenceNumber()));
					response.succeededWith(result);
				}
				space.write(response, null, Long.MAX_VALUE);
			}
		} catch (InterruptedException e) {
			logger.debug("Vendor registry stopped");
		} catch (Exception e) {
			logger.error("Vendor registry failed", e);
		}
	}
}
