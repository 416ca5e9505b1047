/*
 * One class covering several roles, chosen by kind. Kinds 0 to 3 are named constants whose
 * toString is their name, kind 4 takes its value from a context source, and kind 7 wraps a
 * non-empty string that serves as a refresh token, either as JSON or pushed into a receiver.
 * getKdfId, hkdfExtract and hkdfExpand treat value as an HMAC algorithm name and implement HKDF
 * extract and expand with a Mac obtained from CryptoEngines.
 */
package unnamed;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class CryptoKeyType
implements JsonSerializable,
TokenApplier {
    public static volatile InstanceHolder holder;
    public static final CryptoKeyType enabled = new CryptoKeyType("ENABLED", (byte)0);
    public static final CryptoKeyType disabled = new CryptoKeyType("DISABLED", (byte)0);
    public static final CryptoKeyType destroyed = new CryptoKeyType("DESTROYED", (byte)0);
    public static final CryptoKeyType sha1 = new CryptoKeyType("SHA1", (byte)1);
    public static final CryptoKeyType sha224 = new CryptoKeyType("SHA224", (byte)1);
    public static final CryptoKeyType sha256 = new CryptoKeyType("SHA256", (byte)1);
    public static final CryptoKeyType sha384 = new CryptoKeyType("SHA384", (byte)1);
    public static final CryptoKeyType sha512 = new CryptoKeyType("SHA512", (byte)1);
    public static final CryptoKeyType tinkPrefix = new CryptoKeyType("TINK", (byte)2);
    public static final CryptoKeyType noPrefix = new CryptoKeyType("NO_PREFIX", (byte)2);
    public static final CryptoKeyType tinkPrefixAlt = new CryptoKeyType("TINK", (byte)3);
    public static final CryptoKeyType crunchyPrefix = new CryptoKeyType("CRUNCHY", (byte)3);
    public static final CryptoKeyType legacyPrefix = new CryptoKeyType("LEGACY", (byte)3);
    public static final CryptoKeyType noPrefixAlt = new CryptoKeyType("NO_PREFIX", (byte)3);
    public static final Object lock = new Object();
    /**
     * Decides toString: kinds 0 to 3 return value, and any other kind uses Object's default.
     */
    public final byte kind;
    public String value;

    public CryptoKeyType(String string, byte kind) {
        this.kind = kind;
        this.value = string;
    }

    /**
     * Leaves value null.
     */
    public CryptoKeyType(byte kind) {
        this.kind = kind;
    }

    public CryptoKeyType(Context context, ValueSource source) {
        this.kind = 4;
        String string;
        // needsResolution decides whether the source value passes through DebugFlags.resolve with
        // the context or is used as is.
        if (source.needsResolution()) {
            string = DebugFlags.resolve(context, source.getValue());
        } else {
            string = source.getValue();
        }
        this.value = string;
    }

    /**
     * Maps the algorithm name to an HPKE KDF identifier. hashCode narrows the choice and equals
     * confirms it, so only an exact, case-sensitive name matches. For example, "HmacSha384" yields
     * HKDF_SHA384, and any other name reaches ErrorLogger.fail.
     */
    public byte[] getKdfId() {
        byte[] kdfId;
        String algorithm = this.value;
        // -1 marks no match, which falls through to a null kdfId below.
        int kdfIndex = -1;
        int hash = algorithm.hashCode();
        if (hash != 984523022) {
            if (hash != 984524074) {
                if (hash == 984525777 && algorithm.equals("HmacSha512")) {
                    kdfIndex = 2;
                }
            } else if (algorithm.equals("HmacSha384")) {
                kdfIndex = 1;
            }
        } else if (algorithm.equals("HmacSha256")) {
            kdfIndex = 0;
        }
        if (kdfIndex != 0) {
            kdfId = kdfIndex != 1 ? (kdfIndex != 2 ? null : HpkeKdfIds.HKDF_SHA512) : HpkeKdfIds.HKDF_SHA384;
        } else {
            kdfId = HpkeKdfIds.HKDF_SHA256;
        }
        if (kdfId != null) {
            return kdfId;
        }
        ErrorLogger.fail("Could not determine HPKE KDF ID");
        return null;
    }

    public CryptoKeyType(String string) {
        this.kind = 7;
        // Rejects a null or empty token before storing it.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(string);
        this.value = string;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return this.value;
            default:
                return super.toString();
        }
    }

    /**
     * Produces {"grantType":"refresh_token","refreshToken":value}.
     */
    @Override
    public String toRefreshTokenJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("grantType", "refresh_token");
        jSONObject.put("refreshToken", this.value);
        return jSONObject.toString();
    }

    @Override
    public void applyRefreshToken(Object object) {
        ((TokenReceiver)object).setToken(this.value);
    }

    /**
     * HKDF expand. Each block is HMAC(key, previous block || info || counter), with the counter
     * starting at 1, and the blocks are joined and cut to length.
     */
    public byte[] hkdfExpand(int length, byte[] key, byte[] info) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException {
        Mac mac = (Mac) CryptoEngines.MAC.getCipher(this.value);
        // The counter is one byte, so output is capped at 255 blocks. For example, a 32-byte MAC
        // allows at most 8160 bytes.
        if (length <= mac.getMacLength() * 255) {
            byte[] output = new byte[length];
            mac.init(new SecretKeySpec(key, this.value));
            // The first round uses an empty previous block.
            byte[] block = new byte[]{};
            int counter = 1;
            int offset = 0;
            while (true) {
                mac.update(block);
                mac.update(info);
                mac.update((byte)counter);
                block = mac.doFinal();
                int blockLength = block.length;
                int end = offset + blockLength;
                // Whole blocks are copied while they end before length, and the last block
                // supplies only the remaining bytes. For example, length 40 with 32-byte blocks
                // copies 32 bytes, then 8 bytes. Length 32 copies the first block in full.
                if (end >= length) {
                    break;
                }
                System.arraycopy(block, 0, output, offset, blockLength);
                counter++;
                offset = end;
            }
            System.arraycopy(block, 0, output, offset, length - offset);
            return output;
        }
        ErrorLogger.fail("size too large");
        return null;
    }

    public byte[] hkdfExtract(byte[] input, byte[] salt) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException {
        Mac mac = (Mac) CryptoEngines.MAC.getCipher(this.value);
        // A null or empty salt is replaced by an all-zero key of the MAC's output length.
        if (salt != null && salt.length != 0) {
            mac.init(new SecretKeySpec(salt, this.value));
            return mac.doFinal(input);
        }
        mac.init(new SecretKeySpec(new byte[mac.getMacLength()], this.value));
        return mac.doFinal(input);
    }
}
