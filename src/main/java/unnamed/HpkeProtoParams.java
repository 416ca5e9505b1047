/*
 * Stores HPKE parameter choices (KEM, KDF and AEAD) as raw enum numbers in a protobuf-lite
 * message. The static setters refuse UNRECOGNIZED and store the enum's value. The getters map the
 * stored number back to an enum and return UNRECOGNIZED for numbers they do not know. One default
 * instance is created and registered at class load. dynamicMethod uses it to return schema info,
 * fresh instances, builders and the default itself, and newBuilder also starts from it.
 */
package unnamed;

public final class HpkeProtoParams extends LiteMessage {
    /**
     * Shared across the class; every builder, the schema info and getDefaultInstance refer to this
     * one object.
     */
    private static final HpkeProtoParams DEFAULT_INSTANCE;
    private int aead_;
    private int kdf_;
    private int kem_;

    static {
        HpkeProtoParams hpkeProtoParams = new HpkeProtoParams();
        DEFAULT_INSTANCE = hpkeProtoParams;
        // Registration happens in the static initializer, so the default is registered with
        // LiteMessage before any method of this class can run.
        LiteMessage.registerDefaultInstance(HpkeProtoParams.class, hpkeProtoParams);
    }

    /**
     * Writes the field in place on the given message. For UNRECOGNIZED, if throwUnknownValue
     * returns instead of throwing, the throw null raises a NullPointerException, so kdf_ is never
     * written for that value.
     */
    public static void setKdf(HpkeProtoParams hpkeProtoParams, KdfType kdfType) {
        if (kdfType == KdfType.UNRECOGNIZED) {
            ProtoEnumErrors.throwUnknownValue();
            throw null;
        }
        hpkeProtoParams.kdf_ = kdfType.value;
    }

    public static HpkeProtoParamsBuilder newBuilder() {
        return (HpkeProtoParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setAead(HpkeProtoParams hpkeProtoParams, AeadType aeadType) {
        if (aeadType == AeadType.UNRECOGNIZED) {
            ProtoEnumErrors.throwUnknownValue();
            throw null;
        }
        hpkeProtoParams.aead_ = aeadType.value;
    }

    public static void setKem(HpkeProtoParams hpkeProtoParams, KemType kemType) {
        if (kemType == KemType.UNRECOGNIZED) {
            ProtoEnumErrors.throwUnknownValue();
            throw null;
        }
        hpkeProtoParams.kem_ = kemType.value;
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        // The argument is shifted by one before matching. For example, 3 selects schema info, 4 a
        // new empty message, 5 a builder and 6 the default instance. Any other argument, including
        // 1 and 2, returns null.
        switch (i - 1) {
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new HpkeProtoParams();
            case 4:
                return new HpkeProtoParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Maps 0 to AEAD_UNKNOWN, 1 to AES_128_GCM, 2 to AES_256_GCM and 3 to CHACHA20_POLY1305. Any
     * other stored number, for example 7 read from newer data, comes back as UNRECOGNIZED rather
     * than null.
     */
    public final AeadType getAead() {
        AeadType aeadType;
        int i = this.aead_;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        aeadType = null;
                    } else {
                        aeadType = AeadType.CHACHA20_POLY1305;
                    }
                } else {
                    aeadType = AeadType.AES_256_GCM;
                }
            } else {
                aeadType = AeadType.AES_128_GCM;
            }
        } else {
            aeadType = AeadType.AEAD_UNKNOWN;
        }
        if (aeadType == null) {
            return AeadType.UNRECOGNIZED;
        }
        return aeadType;
    }

    /**
     * Uses the same scheme as getAead: 0 through 3 map to the known KDF values and anything else
     * maps to UNRECOGNIZED.
     */
    public final KdfType getKdf() {
        KdfType kdfType;
        int i = this.kdf_;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        kdfType = null;
                    } else {
                        kdfType = KdfType.HKDF_SHA512;
                    }
                } else {
                    kdfType = KdfType.HKDF_SHA384;
                }
            } else {
                kdfType = KdfType.HKDF_SHA256;
            }
        } else {
            kdfType = KdfType.KDF_UNKNOWN;
        }
        if (kdfType == null) {
            return KdfType.UNRECOGNIZED;
        }
        return kdfType;
    }

    /**
     * Covers stored numbers 0 through 7. An out-of-range number falls to the default branch and is
     * reported as UNRECOGNIZED.
     */
    public final KemType getKem() {
        KemType kemType;
        switch (this.kem_) {
            case 0:
                kemType = KemType.KEM_UNKNOWN;
                break;
            case 1:
                kemType = KemType.DHKEM_X25519_HKDF_SHA256;
                break;
            case 2:
                kemType = KemType.DHKEM_P256_HKDF_SHA256;
                break;
            case 3:
                kemType = KemType.DHKEM_P384_HKDF_SHA384;
                break;
            case 4:
                kemType = KemType.DHKEM_P521_HKDF_SHA512;
                break;
            case 5:
                kemType = KemType.X_WING;
                break;
            case 6:
                kemType = KemType.ML_KEM768;
                break;
            case 7:
                kemType = KemType.ML_KEM1024;
                break;
            default:
                kemType = null;
                break;
        }
        if (kemType == null) {
            return KemType.UNRECOGNIZED;
        }
        return kemType;
    }

    public static HpkeProtoParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
