/*
 * Contract for turning a byte buffer into a textual hash value.
 */
package dk.brarotia.zallatix;

public interface ICrypto {
	public String computeHashValue(byte[] buffer) throws Exception;
}
