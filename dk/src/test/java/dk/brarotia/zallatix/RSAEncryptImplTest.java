/*
 * Checks RSAEncryptImpl against a key pair made in the test. The public part is written in the
 * tagged certificate form the class reads, the text is encrypted, and the private key must recover
 * it block by block. A second test shows that a certificate missing its tags is refused in the
 * constructor.
 */
package dk.brarotia.zallatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;

public class RSAEncryptImplTest {

	@Test
	public void textLongerThanOneBlockDecryptsWithTheMatchingKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		RSAPublicKey pub = (RSAPublicKey) keys.getPublic();
		Base64.Encoder base64 = Base64.getEncoder();
		// BigInteger.toByteArray gives two's-complement bytes, so the modulus may carry a leading
		// zero byte, and the class has to read that form.
		String certificate = "<RSAKeyValue><Modulus>" + base64.encodeToString(pub.getModulus().toByteArray())
				+ "</Modulus><Exponent>" + base64.encodeToString(pub.getPublicExponent().toByteArray())
				+ "</Exponent><KeyNo>7</KeyNo><BitStrength>1024</BitStrength></RSAKeyValue>";
		// 200 bytes: two blocks of at most 117 bytes with a 1024-bit key
		String cleartext = "|zallatix|" + "x".repeat(190);

		RSAEncryptImpl encrypt = new RSAEncryptImpl(new StringReader(certificate));
		byte[] encrypted = Base64.getDecoder().decode(encrypt.encrypt(cleartext));

		assertEquals(7, encrypt.getKeyNo());
		// Each 1024-bit ciphertext block is 128 bytes, so the two blocks give 256.
		assertEquals(256, encrypted.length);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
		for (int i = 0; i < encrypted.length; i += 128) {
			// The cipher is reinitialised for each 128-byte block because each block was encrypted
			// as its own PKCS#1 message.
			cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
			decrypted.write(cipher.doFinal(Arrays.copyOfRange(encrypted, i, i + 128)));
		}
		assertEquals(cleartext, decrypted.toString("UTF-8"));
	}

	@Test
	public void missingTagFails() {
		// This text lacks both the RSAKeyValue wrapper and the KeyNo tag.
		Exception e = assertThrows(Exception.class, () -> new RSAEncryptImpl(
				new StringReader("<Modulus>AQAB</Modulus><Exponent>AQAB</Exponent><BitStrength>1024</BitStrength>")));
		assertEquals("Certificate not correct", e.getMessage());
	}
}
