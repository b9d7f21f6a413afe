package com.dortanex.integration.core.credentials.impl.filebased;

import com.dortanex.suppliers.credentials.file.CorporateCredentialInfo;
import com.dortanex.suppliers.credentials.file.ListOfCredentials;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.osgi.service.component.ComponentContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.ls.DOMImplementationLS;

/**
 * Responsible for managing the credentials used when interacting with other systems. The credentials are 
 * loaded from the logincredentials.xml resource on activation.
 */
public class FileBasedCredentialsManager implements CredentialsManager {

	private static final Logger logger = Logger.getLogger(FileBasedCredentialsManager.class.getName());
	
	/**
	 * Assigned only by activate() and read by both finders. It stays null if activation never
	 * completed.
	 */
	private ListOfCredentials credentials;
	private static final String CREDENTIALS_RESOURCE = "logincredentials.xml";
	
	/**
	 * Loads the credentials; fails when none could be loaded.
	 */
	public void activate( final ComponentContext ctx ) {
		logger.fine("Loading credentials from resource: " + CREDENTIALS_RESOURCE);
		
		// The resource is looked up through this class's loader. Any failure while reading or
		// unmarshalling is rethrown unchecked, so activation fails.
		try (InputStream credentialsStream = getClass().getClassLoader().getResourceAsStream(CREDENTIALS_RESOURCE)) {
			JAXBContext jaxbContext = JAXBContext.newInstance(ListOfCredentials.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			// Unmarshalling with an explicit declared type, so the root element need not be mapped
			// to ListOfCredentials.
			credentials = unmarshaller.unmarshal(new StreamSource(credentialsStream), ListOfCredentials.class).getValue();
		} 
		catch (Exception e) { 
			throw new RuntimeException( e );
		}
		
		// An empty list counts as a failed activation, not as a manager with no entries.
		if ( credentials == null || credentials.getCredentialInfo().isEmpty() )
			throw new RuntimeException( CREDENTIALS_RESOURCE + " does not contain any usable login credentials" );
		else
			logger.info( credentials.getCredentialInfo().size() + " credential(s) loaded and ready.");
	}
	
	/**
	 * The corporate info and supplier info of the request are and-matched against the list of stored 
	 * credentials (a null parameter only matches a null value). After a match, the credentialinfo is mapped 
	 * to the response for further processing.
	 */
	@Override
	public FindAllLoginCredentialsResponse findAllLoginCredentials(FindAllLoginCredentialsRequest request) {
		FindAllLoginCredentialsResponse response = new FindAllLoginCredentialsResponse();
		
		// Unlike findLoginCredentialUsingID, which returns an empty response, this method throws
		// when nothing is loaded.
		if ( credentials == null || credentials.getCredentialInfo().isEmpty() )
			throw new RuntimeException( "No login credentials were loaded" );
		
		// Every entry matching both fields is added, in file order. A null request field matches
		// only entries whose field is also null. With both fields null, only entries lacking
		// corporate and supplier info are returned. No match yields an empty list.
		for (CorporateCredentialInfo c : credentials.getCredentialInfo()) {
			// look for matches
			if ( ( request.getCorporateInfo() == c.getCorporateInfo() || 
					   request.getCorporateInfo() != null &&
					   c.getCorporateInfo() != null &&
					   request.getCorporateInfo().equals(c.getCorporateInfo()) ) ) {
			    
				// and-match
				if ( ( request.getSupplierInfo() == c.getSupplierInfo() || 
					   request.getSupplierInfo() != null &&
					   c.getSupplierInfo() != null &&
					   request.getSupplierInfo().equals(c.getSupplierInfo()) ) ) {
					
					response.getLoginCredentials().add(mapFrom(c));
				}
			}
		}
			
		return response;
	}

	/**
	 * Traverses the list of loaded credentials and performs an equality-match on the input uri. When a uri 
	 * match is found, the credentialinfo is mapped back to the response. If no match is found the service will 
	 * return an empty response.
	 */
	@Override
	public FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(FindLoginCredentialUsingIDRequest request) {
		FindLoginCredentialUsingIDResponse response = new FindLoginCredentialUsingIDResponse();
		
		if ( credentials == null || credentials.getCredentialInfo().isEmpty() )
			return response;
		
		for (CorporateCredentialInfo c : credentials.getCredentialInfo()) {
			// look for matches
			if ( ( request.getUri() == c.getUri() || 
					   request.getUri() != null &&
					   request.getUri().equals(c.getUri()) ) ) {
				
				response.setCredentialInfo(mapFrom(c));
				return response;
			}
		}
			
		return response;
	}
	
	/**
	 * Maps the jaxb-unmarshalled credential to a jaxb-marshallable credential.
	 */
	private CredentialInfo mapFrom(CorporateCredentialInfo corporateCredentialInfo) {
		
		CredentialInfo c = new CredentialInfo();
		
		// Only the first element of the any-content is copied, and the others are ignored. Empty
		// content throws NoSuchElementException.
		Element credential = corporateCredentialInfo.getAny().iterator().next();
		// The copy lives in its own document, so callers cannot alter the loaded credentials.
		c.setCredential(deepCopy(credential));
		
		// Converted by enum constant name; a name not declared in payment.RateType throws
		// IllegalArgumentException.
		if (corporateCredentialInfo.getRateType() != null)
			c.setRateType(com.dortanex.transit._2008a.payment.RateType.valueOf(corporateCredentialInfo.getRateType().toString()));
		
		c.setUri(corporateCredentialInfo.getUri());
		c.setSupplierInfo(corporateCredentialInfo.getSupplierInfo());
		c.setCorporateInfo(corporateCredentialInfo.getCorporateInfo());
		
		return c;
	}

	/**
	 * Creates a deep copy of the input DOM Element.
	 * @return A deep copy of the input element.
	 * @throws RuntimeException wraps any failure while serializing or parsing the element
	 */
	private Element deepCopy(Element element) {
		
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Keeps element and attribute namespaces intact when the serialized copy is parsed
			// back.
			factory.setNamespaceAware(true);
			DocumentBuilder parser = factory.newDocumentBuilder();		
			DOMImplementationLS domImplementationLS = (DOMImplementationLS) parser.getDOMImplementation();
			String xml = domImplementationLS.createLSSerializer().writeToString(element);
			// writeToString declares UTF-16 encoding, so the bytes are encoded as UTF-16 to match
			// that declaration.
			Document copy = parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-16")));
			return copy.getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException("Failed to create a deep copy of XML element", e);
		}
	}
}
