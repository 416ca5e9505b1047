/*
 * Static registration data for ECDSA private and public keys. Key manager entries pair each
 * primitive class with its proto class and factory instance. Type infos tie the proto classes to
 * their Tink type URLs. A default signature format and a key version of 2 complete the set.
 * Everything is fixed once, when the class initializes, and each descriptor class is registered
 * before the type info for its proto is built.
 */
package unnamed;

public abstract class EcdsaKeyRegistrations {
   public static final KeyManagerEntry privateKeyTypeEntry = new KeyManagerEntry(EcdsaPrivateKeyPrimitive.class, EcdsaPrivateKeyProto.class, EcdsaPrivateKeyManagerFactory.INSTANCE);
   public static final KeyManagerEntry publicKeyTypeEntry = new KeyManagerEntry(EcKeyWrapper.class, EcdsaPublicKeyProto.class, EcdsaPublicKeyManagerFactory.INSTANCE);
   public static final EcdsaPrivateKeyTypeInfo ecdsaPrivateKeyType;
   public static final EcdsaPublicKeyTypeInfo ecdsaPublicKeyType;
   public static final EcdsaSignatureFormat defaultSignatureFormat;
   public static final byte keyVersion;

   static {
      int privateTypeId = EcdsaPrivateKeyDescriptor.typeId;
      // The private key descriptor is registered before the private key type info is constructed.
      GeneratedMessageBase2.register(EcdsaPrivateKeyDescriptor.class);
      ecdsaPrivateKeyType = new EcdsaPrivateKeyTypeInfo(4, EcdsaPrivateKeyProto.class, "type.googleapis.com/google.crypto.tink.EcdsaPrivateKey");
      int publicTypeId = EcdsaPublicKeyDescriptor.typeId;
      // The same register-then-build order is repeated for the public key descriptor and its type
      // info.
      GeneratedMessageBase2.register(EcdsaPublicKeyDescriptor.class);
      ecdsaPublicKeyType = new EcdsaPublicKeyTypeInfo(5, EcdsaPublicKeyProto.class, "type.googleapis.com/google.crypto.tink.EcdsaPublicKey");
      defaultSignatureFormat = EcdsaSignatureFormat.DEFAULT;
      keyVersion = 2;
   }
}
