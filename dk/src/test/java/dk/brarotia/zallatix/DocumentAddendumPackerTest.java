/*
 * Checks that DocumentAddendumPacker, hashing with SHA-256, turns a list of DocumentAddendum into
 * the ArrayOfAddendum sent with a document. The packed list keeps the input order and gives each
 * entry its name, length and Base64 hash.
 */
package dk.brarotia.zallatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dk.zallatix.Addendum;
import dk.zallatix.ArrayOfAddendum;

import java.util.List;

import org.junit.jupiter.api.Test;

public class DocumentAddendumPackerTest {

	private final DocumentAddendumPacker packer = new DocumentAddendumPacker(new SHA256CryptoImpl());

	@Test
	public void emptyOrNullInputGivesEmptyArray() throws Exception {
		// Null and an empty list both give an empty list rather than null.
		assertTrue(packer.getAddendums(null).getAddendum().isEmpty());
		assertTrue(packer.getAddendums(List.of()).getAddendum().isEmpty());
	}

	@Test
	public void eachAddendumCarriesItsOwnNameHashAndLength() throws Exception {
		ArrayOfAddendum packed = packer.getAddendums(List.of(
				new DocumentAddendum("a.pdf", "abc".getBytes("UTF-8")),
				new DocumentAddendum("b.pdf", new byte[0])));

		assertEquals(2, packed.getAddendum().size());
		Addendum first = packed.getAddendum().get(0);
		assertEquals("a.pdf", first.getFile().getFilename());
		assertEquals(3, first.getFile().getFileLength());
		// SHA-256 of "abc", Base64
		assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=", first.getFile().getHashValue());
		// Each addendum carries an empty metadata list, not a null one.
		assertTrue(first.getMetaInformation().getNameValue().isEmpty());
		Addendum second = packed.getAddendum().get(1);
		assertEquals("b.pdf", second.getFile().getFilename());
		// A zero-byte addendum is still packed, with length 0 and the expected hash of empty data.
		assertEquals(0, second.getFile().getFileLength());
		assertEquals("47DEQpj8HBSa+/TImW+5JCeuQeRkm5NMpJWZG3hSuFU=", second.getFile().getHashValue());
	}
}
