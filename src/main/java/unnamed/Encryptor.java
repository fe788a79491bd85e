/*
 * Contract for turning a byte buffer and a content length into encrypted bytes.
 */
package unnamed;

public interface Encryptor {
   byte[] encrypt(byte[] decrypt, int contentLength);
}
