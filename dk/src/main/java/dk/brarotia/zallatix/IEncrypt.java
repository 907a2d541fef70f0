/*
 * Encrypts text with a key that has a number; callers send that number alongside the result.
 */
package dk.brarotia.zallatix;

public interface IEncrypt {
	int getKeyNo();
	public String encrypt(String cleartext) throws Exception;
}
