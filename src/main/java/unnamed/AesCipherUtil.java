/*
 * Decrypts Base64 text whose first 16 bytes are the initialization vector, using AES in CBC mode
 * with PKCS5 padding through one shared Cipher. getCipher creates that Cipher on first use under
 * cipherInstanceLock, and decrypt holds cipherLock across init and doFinal so threads cannot
 * interleave on the one instance. The listed JCE exceptions and IllegalArgumentException are
 * rethrown wrapped in CryptoException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Utility for decrypting text with an AES key.
 */
public final class AesCipherUtil {

    public static final Object cipherInstanceLock = new Object();
    /**
     * Created by getCipher on first use and then reused by every caller; it is read and written
     * only while cipherInstanceLock is held.
     */
    public static Cipher cipher = null;

    public static final Object cipherLock = new Object();

    /**
     * Decodes the text, takes its first 16 bytes as the initialization vector
     * and decrypts the rest with the AES key.
     */
    public static byte[] decrypt(final String b64EncodedText, final byte[] aesKey)
            throws CryptoException {
        try {
            int length = aesKey.length;
            final byte[] data = Base64Util.decode(b64EncodedText, false);
            int n = data.length;
            // At least one byte must follow the 16-byte IV; 16 decoded bytes hold only an IV and
            // are rejected.
            if (n <= 16) {
                throw new CryptoException();
            }
            ByteBuffer byteBuffer = ByteBuffer.allocate(n);
            byteBuffer.put(data);
            ((Buffer) byteBuffer).flip();
            byte[] initializationVector = new byte[16];
            // For 48 decoded bytes, 16 go to the IV and the remaining 32 to the ciphertext.
            byte[] dst = new byte[n - initializationVector.length];
            byteBuffer.get(initializationVector);
            byteBuffer.get(dst);
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            synchronized (cipherLock) {
                // Mode 2 is Cipher.DECRYPT_MODE. Init and doFinal stay in one synchronized block
                // because init resets the state of the shared Cipher that doFinal then uses.
                getCipher().init(2, secretKeySpec, new IvParameterSpec(initializationVector));
                return getCipher().doFinal(dst);
            }
        } catch (final NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException |
                NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException |
                IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }

    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher result;
        synchronized (cipherInstanceLock) {
            result = cipher;
            if (result == null) {
                result = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher = result;
            }
        }
        return result;
    }
}
