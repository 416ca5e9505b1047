/*
 * Creates a cipher object for a named transformation behind a replaceable interface.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
  Object create(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
