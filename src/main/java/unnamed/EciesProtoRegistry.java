/*
 * Holds static descriptors for ECIES-AEAD-HKDF private and public keys, built once in the class
 * initializer. Each key side gets a KeyManagerPair that ties its format class to its key message
 * class with a serializer. Each side also gets a type info object that pairs a number, the key
 * message class and the Tink key type URL.
 */
package unnamed;

public abstract class EciesProtoRegistry {
	public static final KeyManagerPair PRIVATE_KEY_TYPE;
	public static final KeyManagerPair PUBLIC_KEY_TYPE;
	public static final PrivateKeyTypeInfo PRIVATE_KEY_FORMAT;
	public static final PublicKeyTypeInfo PUBLIC_KEY_FORMAT;
	public static final KeyFormatTemplate KEY_FORMAT_TEMPLATE;

	
	static {

		Class<EciesPrivateKeyFormat> privateFormatClass = EciesPrivateKeyFormat.class;
		Class<EciesPrivateKeyMessage> privateKeyClass = EciesPrivateKeyMessage.class;
		PRIVATE_KEY_TYPE = new KeyManagerPair(privateFormatClass, privateKeyClass, new KeyFormatSerializerA((byte) 28));
		Class<EciesPublicKeyFormat> publicFormatClass = EciesPublicKeyFormat.class;
		Class<EciesPublicKeyMessage> publicKeyClass = EciesPublicKeyMessage.class;
		PUBLIC_KEY_TYPE = new KeyManagerPair(publicFormatClass, publicKeyClass, new KeyFormatSerializerB((byte) 28));
		int privateKeyTag = PrivateKeyProtoInfo.TAG_NONE;
		MessageClasses.ensureInitialized(PrivateKeyProtoInfo.class);
		PRIVATE_KEY_FORMAT = new PrivateKeyTypeInfo(4, EciesPrivateKeyMessage.class, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
		int publicKeyTag = ProtoConfig.TAG_NONE;
		MessageClasses.ensureInitialized(ProtoConfig.class);
		PUBLIC_KEY_FORMAT = new PublicKeyTypeInfo(5, EciesPublicKeyMessage.class, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
		KEY_FORMAT_TEMPLATE = new KeyFormatTemplate((byte) 17);
	}
}
