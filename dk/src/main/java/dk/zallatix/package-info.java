/**
 * Qualifies every XML element of this package with the service namespace.
 */
@XmlSchema(namespace = "http://zallatix.dk/", elementFormDefault = XmlNsForm.QUALIFIED)
package dk.zallatix;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
