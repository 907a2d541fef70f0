/*
 * Checks the name/value list that MetaInformationPacker builds from a MetaInformation. pack copies
 * the list into an insertion-ordered map, so the first test can compare the exact send order of
 * all 36 keys and the second can look up single values.
 */
package dk.brarotia.zallatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import dk.zallatix.NameValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class MetaInformationPackerTest {

	private static Map<String, String> pack(MetaInformation info) {
		// LinkedHashMap keeps the order in which entries were sent; a repeated name would shrink
		// the key set and fail the order comparison.
		Map<String, String> packed = new LinkedHashMap<String, String>();
		for (NameValue nameValue : new MetaInformationPacker().getNameValue(info).getNameValue())
			packed.put(nameValue.getName(), nameValue.getValue());
		return packed;
	}

	@Test
	public void sendsEveryKeyInOrderWithDefaultsForUnsetFields() {
		Map<String, String> packed = pack(new MetaInformation());

		assertEquals(List.of("documenttype", "destination", "receivertype", "receiver", "archive",
				"odsagsident", "odfagomraade", "odbeskrivelse", "title", "documentid", "addReturnAddress",
				"MailPriority", "deliverydocumentback", "FESDDocumentId", "FESDActorId", "FESDCaseId",
				"FESDClassification", "responseThread", "responseType", "responseAddress", "responseSubject",
				"system", "AttPNummer", "AttEmail", "AttPersonNavn", "AttEnhedsNavn", "AttPrimaerKlasse",
				"AttSekundaerKlasse", "AttXmlIndhold", "PostalDestinationCountry", "UiCulture", "CustomerText",
				"TestMode", "EmailReceiver", "InvoiceRef", "apiVersion"), List.copyOf(packed.keySet()));
		// Unset string fields are still sent, with a null value, while the boolean and int fields
		// give "false" and "0".
		assertNull(packed.get("documenttype"));
		assertEquals("false", packed.get("addReturnAddress"));
		assertEquals("0", packed.get("TestMode"));
	}

	@Test
	public void sendsValuesUnderTheirKeys() {
		MetaInformation info = new MetaInformation();
		info.setRequestingFileBack(true);
		info.setSendingSystem("sys");
		info.setResponseType(3);
		info.setFESDDocumentId("fesd");
		info.setInvoiceRef("inv");

		Map<String, String> packed = pack(info);

		assertEquals("true", packed.get("deliverydocumentback"));
		assertEquals("sys", packed.get("system"));
		// The int responseType is sent as its decimal text.
		assertEquals("3", packed.get("responseType"));
		assertEquals("fesd", packed.get("FESDDocumentId"));
		// Setting FESDDocumentId leaves documentid unset, since they are separate keys.
		assertNull(packed.get("documentid"));
		assertEquals("inv", packed.get("InvoiceRef"));
	}
}
