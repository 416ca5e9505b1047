/*
 * When the class initializes, its static block builds a key manager pairing KmsKey with
 * AeadPrimitive and registers the KmsAeadKeyProto message class. It then creates the type info
 * that carries the key type URL, and a key format template.
 */
package unnamed;

public abstract
class KmsAeadKeys
{
    public static final KeyManagerPair  keyManager;
    public static final PublicKeyTypeInfo keyTemplate;
    public static final KeyFormatTemplate parameters;

    static
    {
        keyManager = new KeyManagerPair( KmsKey.class, AeadPrimitive.class, new KeyCreator( (byte) 23 ) );
        int fieldNumber = KmsAeadKeyProto.FIELD_NUMBER;
        ProtoRegistry.register( KmsAeadKeyProto.class );
        keyTemplate = new PublicKeyTypeInfo( 6, AeadPrimitive.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey" );
        parameters  = new KeyFormatTemplate( (byte) 12 );
    }
}
