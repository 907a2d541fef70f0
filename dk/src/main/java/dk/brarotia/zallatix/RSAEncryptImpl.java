/*
 * Builds an RSA public key from a text certificate. Its Modulus and Exponent elements hold Base64
 * unsigned big-endian numbers, and its KeyNo and BitStrength elements hold decimal ints. encrypt
 * splits the UTF-8 cleartext into chunks that each fit one PKCS#1 v1.5 block, encrypts each chunk
 * separately and Base64-encodes the joined ciphertext. The constructor reads all four values, so a
 * certificate missing any element fails before any encryption.
 */
package dk.brarotia.zallatix;

import java.io.Reader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.xml.bind.DatatypeConverter;

public class RSAEncryptImpl implements IEncrypt {

	private static final int DEFAULT_PADDING = 11; // PKCS#1 v1.5 padding overhead in bytes per block
	/**
	 * Bits per byte, used to turn BitStrength into a block size in bytes.
	 */
	private static final int BYTE_LENGTH = 8;

	private int bitStrength;
	private int keyNo;
	private PublicKey publicKey;


	public RSAEncryptImpl(Reader certificate) throws Exception {

		String content = getContent(certificate);

		String modulus = extractValue("Modulus", content);
		String exponent = extractValue("Exponent", content);

		// BitStrength is taken from the certificate, not measured from the modulus, and it alone
		// sets the chunk size in encrypt.
		keyNo = Integer.parseInt(extractValue("KeyNo", content));
		bitStrength = Integer.parseInt(extractValue("BitStrength", content));

		byte[] modulusBytes_public = Base64.getDecoder().decode(modulus.getBytes());
		byte[] exponentBytes_public =  Base64.getDecoder().decode(exponent.getBytes());

		KeyFactory kf = KeyFactory.getInstance("RSA");
		// Signum 1 keeps both numbers positive even when the first decoded byte has its high bit
		// set.
		RSAPublicKeySpec keyspec = new RSAPublicKeySpec(new BigInteger(1, modulusBytes_public), new BigInteger(1, exponentBytes_public));
		publicKey = kf.generatePublic(keyspec);
	}

	private String extractValue(String name, String content) throws Exception {
		// The first "<name>" wins; e.g. for "KeyNo" the start moves 7 characters past it, to the
		// first character of the value.
		int startIndex = content.indexOf("<" + name + ">");
		if (startIndex == -1)
			throw new Exception("Certificate not correct");

		startIndex += (name.length() + 2);
		// The value ends at the next "</", whichever tag that closes.
		int endIndex = content.indexOf("</", startIndex);
		if (endIndex == -1)
			throw new Exception("Certificate is not correct");
				
		return content.substring(startIndex, endIndex);
	}

	private String getContent(Reader certificate) throws Exception {
		StringBuffer buffer = new StringBuffer();
		char[] c = new char[1024];
		int read;

		// Reads to end of stream in chunks of up to 1024 characters; the reader is not closed
		// here.
		while ((read = certificate.read(c)) != -1) {
			buffer.append(c, 0, read);
		}

		return buffer.toString();
	}

	@Override
	public String encrypt(String cleartext) throws Exception {

		// the cleartext is encrypted block by block, each block sized to fit the key minus padding
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding"); 
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);

		byte[] clearbytes = cleartext.getBytes("UTF-8");

		int dataLength = clearbytes.length;
		// E.g. for 2048 bits, 256 - 11 = 245 cleartext bytes fit each chunk, and each chunk yields
		// 256 ciphertext bytes.
		int blockSize = (bitStrength/BYTE_LENGTH) - DEFAULT_PADDING;
		// E.g. 500 bytes gives 2, and the loop runs for i = 0, 1 and 2, taking 245, 245 and 10
		// bytes.
		int iterations = dataLength / blockSize;
		// All ciphertext must fit in 1000 bytes; with 256-byte blocks that is three chunks, and a
		// fourth put throws BufferOverflowException.
		ByteBuffer encryptedBytes = ByteBuffer.allocate(1000);

		for (int i = 0; i <= iterations; i++) {
			byte[] tempBytes = new byte[dataLength - blockSize*i > blockSize ? blockSize : dataLength - blockSize*i];
			// Reached when the length is an exact multiple of blockSize, or is zero; empty
			// cleartext therefore encrypts to an empty string.
			if (tempBytes.length == 0)
				break;
			System.arraycopy(clearbytes, blockSize * i, tempBytes, 0, tempBytes.length);
			encryptedBytes.put(cipher.doFinal(tempBytes));
		}

		byte[] backing = encryptedBytes.array();
		// Only the bytes written so far, up to position, are encoded, not the whole 1000-byte
		// backing array.
		byte[] bytesToEncode = new byte[encryptedBytes.position()];
		System.arraycopy(backing, 0, bytesToEncode, 0, bytesToEncode.length);
		return DatatypeConverter.printBase64Binary(bytesToEncode);
	}

	@Override
	public int getKeyNo() {
		return keyNo;
	}

}
