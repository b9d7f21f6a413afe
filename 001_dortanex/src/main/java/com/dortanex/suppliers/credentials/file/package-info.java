/**
 * Puts every type in this package in one namespace and qualifies local elements with it too.
 */
@XmlSchema(namespace = "http://dortanex.com/suppliers/credentials/file", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.suppliers.credentials.file;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
