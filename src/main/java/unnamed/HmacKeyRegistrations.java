/*
 * Static registration data for HMAC keys: two key manager pairs whose factories are tagged 17 and
 * 18, a type info for the HmacKey type URL, an empty primitive list, a key template tagged 23, and
 * key version 2. All are set when the class initializes.
 */
package unnamed;

public abstract class HmacKeyRegistrations {
   public static final KeyManagerPair privateKeyTypeEntry = new KeyManagerPair(HmacPrimitive.class, HmacKeyPrimitive.class, new PrivateKeyManagerFactory((byte) 17));
   public static final KeyManagerPair publicKeyTypeEntry = new KeyManagerPair(HmacPrimitive.class, HmacKeyProto.class, new PublicKeyManagerFactory((byte) 18));
   public static final PublicKeyTypeInfo hmacKeyType;
   public static final EmptyPrimitiveList emptyPrimitives;
   public static final KeyFormatTemplate keyTemplateFactory;
   public static final byte keyVersion;

   static {
      int typeId = HmacKeyDescriptor.typeId;
      // The descriptor class is registered before the type info that names HmacKeyProto is
      // created.
      ProtoTypeRegistry.register(HmacKeyDescriptor.class);
      hmacKeyType = new PublicKeyTypeInfo(3, HmacKeyProto.class, "type.googleapis.com/google.crypto.tink.HmacKey");
      emptyPrimitives = new EmptyPrimitiveList();
      keyTemplateFactory = new KeyFormatTemplate((byte) 23);
      keyVersion = 2;
   }
}
