package com.dortanex.run.credentials;

import com.dortanex.transit._2008a.booking.storesoap.BookingStore;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.*;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.*;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import java.util.stream.Stream;

import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Runs the credentials bundle in Felix with SCR and the booking store stand-in, answers one request and stops.
 */
public class CredentialsLauncher {

	// The bundle's own log lines would only repeat the printed answer.
	private static final Logger BUNDLE_LOG = Logger.getLogger("com.dortanex");

	public static void main(String[] args) throws Exception {
		BUNDLE_LOG.setLevel(Level.OFF);
		Path storage = Files.createTempDirectory("felix");
		Felix felix = new Felix(Map.of("org.osgi.framework.storage", storage.toString(),
				"org.osgi.framework.storage.clean", "onFirstInit",
				// The bundle takes the contracts, JAXB and JAX-WS from the class path, so both sides share them.
				"org.osgi.framework.bootdelegation", "com.dortanex.transit.*,javax.xml.bind,javax.xml.bind.*,javax.jws,javax.xml.ws",
				"org.osgi.framework.bundle.parent", "framework",
				"felix.service.urlhandlers", "false"));
		felix.start();
		try {
			BundleContext context = felix.getBundleContext();
			// Each bundle's imports are installed before it starts.
			for (String c : List.of("org.osgi.util.function.Function", "org.osgi.util.promise.Promise",
					"org.osgi.service.component.ComponentContext", "org.apache.felix.scr.info.ScrInfo",
					"com.dortanex.integration.core.credentials.booking.impl.osgi.Component"))
				context.installBundle(jarOf(c)).start();
			context.registerService(BookingStore.class, new BookingStoreStandIn(), null);
			print(answer(args, service(context, BookingCredentialManager.class), service(context, CredentialsManager.class)));
		} catch (BookingDoesNotExist | InvoiceDoesNotExist e) {
			System.out.println(e.getMessage());
		} finally {
			felix.stop();
			felix.waitForStop(10000);
			try (Stream<Path> files = Files.walk(storage)) {
				files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	private static List<CredentialInfo> answer(String[] args, BookingCredentialManager bookings, CredentialsManager credentials)
			throws Exception {
		String uri = args.length > 1 ? args[1] : null;
		CredentialInfo found;
		switch (args.length > 0 ? args[0] : "") {
		case "booking" -> {
			var request = new FindLoginCredentialForBookingRequest();
			request.setBooking(uri);
			found = bookings.findCredentialForBooking(request).getCredential();
		}
		case "invoice" -> {
			var request = new FindLoginCredentialForInvoiceRequest();
			request.setInvoice(uri);
			found = bookings.findCredentialForInvoice(request).getCredential();
		}
		case "credential" -> {
			var request = new FindLoginCredentialUsingIDRequest();
			request.setUri(uri);
			found = credentials.findLoginCredentialUsingID(request).getCredentialInfo();
		}
		case "all" -> {
			var request = new FindAllLoginCredentialsRequest();
			request.setCorporateInfo(uri);
			request.setSupplierInfo(args.length > 2 ? args[2] : null);
			return credentials.findAllLoginCredentials(request).getLoginCredentials();
		}
		default -> throw new IllegalArgumentException("Requests: booking URI | invoice URI | credential URI | all [CORPORATE [SUPPLIER]]");
		}
		return found == null ? List.of() : List.of(found);
	}

	private static void print(List<CredentialInfo> found) throws Exception {
		Transformer xml = TransformerFactory.newInstance().newTransformer();
		xml.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		for (CredentialInfo c : found) {
			System.out.printf("%s%n  supplierInfo  %s%n  corporateInfo %s%n  rateType      %s%n  ",
					c.getUri(), c.getSupplierInfo(), c.getCorporateInfo(), c.getRateType());
			xml.transform(new DOMSource(c.getCredential()), new StreamResult(System.out));
			System.out.println();
		}
		if (found.isEmpty())
			System.out.println("none");
	}

	private static <S> S service(BundleContext context, Class<S> type) throws InterruptedException {
		ServiceTracker<S, S> tracker = new ServiceTracker<>(context, type, null);
		tracker.open();
		return Objects.requireNonNull(tracker.waitForService(10000), type.getSimpleName() + " is not there after 10 s");
	}

	/** The jar of the class, or the target/classes (with the bundle manifest) of a module in the reactor. */
	private static String jarOf(String className) throws Exception {
		Path location = Path.of(Class.forName(className).getProtectionDomain().getCodeSource().getLocation().toURI());
		return (Files.isDirectory(location) ? "reference:" : "") + location.toUri();
	}
}
