/*
 * Checks how DeliveryInformationAssembler turns the service's reply type into the client's
 * DeliveryInformation. The reply helper builds a wire reply with id 7, status OK and success set,
 * plus any name/value pairs, and each test compares the assembled fields. Missing entries must
 * become defaults, present ones are parsed, and a bad number propagates as an exception.
 */
package dk.brarotia.zallatix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.zallatix.ArrayOfNameValue;
import dk.zallatix.FileInformation;
import dk.zallatix.NameValue;

import org.junit.jupiter.api.Test;

public class DeliveryInformationAssemblerTest {

	private static dk.zallatix.DeliveryInformation reply(String... namesAndValues) {
		dk.zallatix.DeliveryInformation reply = new dk.zallatix.DeliveryInformation();
		reply.setId("7");
		reply.setStatus("OK");
		reply.setSucceeded(true);
		// With no pairs the information list stays null, so the first test covers a reply without
		// any list. Pairs are read two at a time, so an odd count runs past the array.
		if (namesAndValues.length > 0) {
			reply.setInformation(new ArrayOfNameValue());
			for (int i = 0; i < namesAndValues.length; i += 2) {
				NameValue nameValue = new NameValue();
				nameValue.setName(namesAndValues[i]);
				nameValue.setValue(namesAndValues[i + 1]);
				reply.getInformation().getNameValue().add(nameValue);
			}
		}
		return reply;
	}

	@Test
	public void defaultsWhenInformationIsMissing() {
		DeliveryInformation info = new DeliveryInformationAssembler().assemble(reply());

		assertEquals(0, info.getErrorCode());
		assertEquals(0, info.getDestination());
		assertEquals("", info.getMailPriority());
		assertEquals("", info.getResponseInfo());
		// A reply without a file gives a null file, not an empty array.
		assertNull(info.getFile());
		assertEquals("7", info.getId());
		assertTrue(info.isSucceeded());
	}

	@Test
	public void parsesValuesAndDefaultsMissingKeys() {
		dk.zallatix.DeliveryInformation reply = reply("errorcode", "5", "destination", "12", "mailpriority", "A");
		reply.setFile(new FileInformation());
		reply.getFile().setFile(new byte[] { 1, 2 });

		DeliveryInformation info = new DeliveryInformationAssembler().assemble(reply);

		assertEquals(5, info.getErrorCode());
		assertEquals(12, info.getDestination());
		// keys match with their case, so "mailpriority" is not "MailPriority"
		assertEquals("", info.getMailPriority());
		assertEquals("", info.getResponseInfo());
		// The bytes set on the reply's FileInformation come through unchanged.
		assertArrayEquals(new byte[] { 1, 2 }, info.getFile());
	}

	@Test
	public void nonNumericErrorCodeThrows() {
		// A non-numeric errorcode is not defaulted to 0; the parse failure reaches the caller.
		assertThrows(NumberFormatException.class,
				() -> new DeliveryInformationAssembler().assemble(reply("errorcode", "x")));
	}
}
