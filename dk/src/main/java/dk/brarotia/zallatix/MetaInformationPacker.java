/*
 * Flattens a MetaInformation into the service's ArrayOfNameValue. Each property becomes one
 * NameValue with a fixed key and a text value: booleans become "true" or "false" and ints become
 * decimal text. All 36 entries are added in a fixed order whatever their values, so the list
 * length never varies.
 */
package dk.brarotia.zallatix;

import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.NameValue;

public class MetaInformationPacker {
	/**
	 * Base overload: the value is stored as given, so a null string produces an entry with a null
	 * value instead of being skipped.
	 */
	private NameValue getNameValue(String name, String value) {
		NameValue nameValue = new NameValue();
		nameValue.setName(name);
		nameValue.setValue(value);
		return nameValue;
	}

	/**
	 * Boolean overload, e.g. true becomes "true".
	 */
	private NameValue getNameValue(String name, boolean value) {
		return getNameValue(name, Boolean.toString(value));
	}

	/**
	 * Int overload, e.g. 2 becomes "2", and negative numbers keep their minus sign.
	 */
	private NameValue getNameValue(String name, int value) {
		return getNameValue(name, Integer.toString(value));
	}

	/**
	 * Key spellings are exact and mix cases ("documenttype" beside "MailPriority");
	 * DeliveryInformationAssembler reads "MailPriority" back from the reply with the same
	 * spelling.
	 */
	public ArrayOfNameValue getNameValue(MetaInformation info) {
		ArrayOfNameValue meta = new ArrayOfNameValue();
		meta.getNameValue().add(getNameValue("documenttype", info.getDocumentType()));
		meta.getNameValue().add(getNameValue("destination", info.getDestination()));
		meta.getNameValue().add(getNameValue("receivertype", info.getReceiverType()));
		meta.getNameValue().add(getNameValue("receiver", info.getReceiver()));
		meta.getNameValue().add(getNameValue("archive", info.getArchive()));
		meta.getNameValue().add(getNameValue("odsagsident", info.getOdSagsIdent()));
		meta.getNameValue().add(getNameValue("odfagomraade", info.getOdfagomraade()));
		meta.getNameValue().add(getNameValue("odbeskrivelse", info.getOdBeskrivelse()));
		meta.getNameValue().add(getNameValue("title", info.getTitle()));
		meta.getNameValue().add(getNameValue("documentid", info.getDocumentId()));
		// Boolean getters pick the boolean overload here and at "deliverydocumentback".
		meta.getNameValue().add(getNameValue("addReturnAddress", info.isAddReturnAddress()));
		meta.getNameValue().add(getNameValue("MailPriority", info.getMailPriority()));
		// The key differs from the property name isRequestingFileBack.
		meta.getNameValue().add(getNameValue("deliverydocumentback", info.isRequestingFileBack()));

		meta.getNameValue().add(getNameValue("FESDDocumentId", info.getFESDDocumentId()));
		meta.getNameValue().add(getNameValue("FESDActorId", info.getFESDActorId()));
		meta.getNameValue().add(getNameValue("FESDCaseId", info.getFESDCaseId()));
		meta.getNameValue().add(getNameValue("FESDClassification", info.getFESDClassification()));

		meta.getNameValue().add(getNameValue("responseThread", info.getResponseThread()));
		// The three response ints go through the int overload, so unset ones are sent as "0".
		meta.getNameValue().add(getNameValue("responseType", info.getResponseType()));
		meta.getNameValue().add(getNameValue("responseAddress", info.getResponseAddress()));
		meta.getNameValue().add(getNameValue("responseSubject", info.getResponseSubject()));

		// The key "system" carries getSendingSystem.
		meta.getNameValue().add(getNameValue("system", info.getSendingSystem()));
		
		meta.getNameValue().add(getNameValue("AttPNummer", info.getAttPNummer()));
		meta.getNameValue().add(getNameValue("AttEmail", info.getAttEmail()));
		meta.getNameValue().add(getNameValue("AttPersonNavn", info.getAttPersonNavn()));
		meta.getNameValue().add(getNameValue("AttEnhedsNavn", info.getAttEnhedsNavn()));
		meta.getNameValue().add(getNameValue("AttPrimaerKlasse", info.getAttPrimaerKlasse()));
		meta.getNameValue().add(getNameValue("AttSekundaerKlasse", info.getAttSekundaerKlasse()));
		meta.getNameValue().add(getNameValue("AttXmlIndhold", info.getAttXmlIndhold()));

		meta.getNameValue().add(getNameValue("PostalDestinationCountry", info.getPostalDestinationCountry()));
		meta.getNameValue().add(getNameValue("UiCulture", info.getUiCulture()));
		meta.getNameValue().add(getNameValue("CustomerText", info.getCustomerText()));
		// Sent as decimal text, e.g. TESTMODE_VALIDATE_DESTINATION becomes "2".
		meta.getNameValue().add(getNameValue("TestMode", info.getTestMode()));
		meta.getNameValue().add(getNameValue("EmailReceiver", info.getEmailReceiver()));
		meta.getNameValue().add(getNameValue("InvoiceRef", info.getInvoiceRef()));

		// The value is built from the package manifest, so it can be "null null" when the manifest
		// has no specification entries.
		meta.getNameValue().add(getNameValue("apiVersion", info.getApiVersion()));

		return meta;
	}

}
