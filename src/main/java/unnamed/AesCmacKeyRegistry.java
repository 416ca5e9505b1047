/*
 * Holds constants that are built once when the class loads for CMAC keys: a default key format
 * template, two bindings that turn a CmacKey into a plain or a chunked MAC primitive, and a key
 * manager tied to the AES-CMAC type URL, created after the proto message class is registered.
 */
package unnamed;

public abstract class AesCmacKeyRegistry {
    public static final KeyFormatTemplate defaultVariant = new KeyFormatTemplate((byte) 22);
    public static final PrimitiveBinding aesCmacKeyManager;
    public static final PrimitiveBinding aesCmacPrivateKeyManager;
    public static final TypeUrlKeyManager aesCmacKeyType;

    static {
        aesCmacKeyManager = new PrimitiveBinding(CmacKey.class, MacPrimitive.class, new MacConstructorFunction((byte) 17));
        aesCmacPrivateKeyManager = new PrimitiveBinding(CmacKey.class, ChunkedMacPrimitive.class, new ChunkedMacConstructorFunction((byte) 17));
        int marker = CmacKeyProto.marker;
        ProtoMessageRegistry.ensureRegistered(CmacKeyProto.class);
        aesCmacKeyType = new TypeUrlKeyManager(3, MacPrimitive.class, "type.googleapis.com/google.crypto.tink.AesCmacKey");
    }
}
