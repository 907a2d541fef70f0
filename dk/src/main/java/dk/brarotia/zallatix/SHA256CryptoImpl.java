/*
 * Hashes a buffer with SHA-256 and returns the 32-byte digest as 44 characters of Base64 text.
 */
package dk.brarotia.zallatix;

import java.security.MessageDigest;

import javax.xml.bind.DatatypeConverter;

public class SHA256CryptoImpl implements ICrypto {


	@Override
	public String computeHashValue(byte[] buffer) throws Exception {
		// A new digest is made on each call, so calls share no digest state.
		MessageDigest hash = MessageDigest.getInstance("SHA-256");
		return DatatypeConverter.printBase64Binary(hash.digest(buffer));
	}

}
