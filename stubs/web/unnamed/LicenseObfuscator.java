package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the licence library's AESObfuscator (com.google.android.vending.licensing, not
 * served): AES/CBC with a key derived (PBKDF2, 1024 rounds) from the package name, the device id
 * and a salt. A stored value is the base64 of header + key + value, so a value moved to another
 * key or device does not read back.
 */
public final class LicenseObfuscator {
    private static final String HEADER = "com.google.android.vending.licensing.AESObfuscator-1|";
    private static final byte[] IV = {16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};

    public final Cipher cipher;
    private final Cipher decryptor;

    public LicenseObfuscator(byte[] salt, String applicationId, String deviceId) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            PBEKeySpec spec = new PBEKeySpec((applicationId + deviceId).toCharArray(), salt, 1024, 256);
            SecretKey secret = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret, new IvParameterSpec(IV));
            decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptor.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(IV));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /** The value stored under the key; throws when it was not made for this key. */
    public String unobfuscate(String obfuscated, String key) throws GeneralSecurityException {
        if (obfuscated == null) {
            return null;
        }
        byte[] decoded = android.util.Base64.decode(obfuscated, android.util.Base64.NO_WRAP);
        String result = new String(decryptor.doFinal(decoded), StandardCharsets.UTF_8);
        String prefix = HEADER + key;
        if (!result.startsWith(prefix)) {
            throw new GeneralSecurityException("Header not found (invalid data or key):" + obfuscated);
        }
        return result.substring(prefix.length());
    }
}
