/*
 * A message type with metadata, a flags integer, and payload and signature byte strings. It is
 * backed by a default instance that is registered when the class loads. parseFrom hands input
 * straight to GeneratedMessageBase2. parseFromBytes parses the whole array partially and then
 * checks that the message is initialized before returning it. invokeMethod returns message info, a
 * new instance or a builder, depending on the operation.
 */
package unnamed;

public final class SignedMetadata extends GeneratedMessageBase2
{
	private static final SignedMetadata DEFAULT_INSTANCE;
	private ConfigSource metadata;
	private int flags;
	private ByteStrings payload;
	private ByteStrings signature;

	public SignedMetadata()
	{
		// Payload and signature both start as the shared empty value, so a new message returns
		// that value from their getters rather than null.
		ByteStrings byteStrings = ByteStrings.EMPTY;
		this.payload = byteStrings;
		this.signature = byteStrings;
	}

	public static SignedMetadata parseFrom(ByteString input, ExtensionSet registry)
	{
		return (SignedMetadata) GeneratedMessageBase2.parseFromInput(SignedMetadata.DEFAULT_INSTANCE, input, registry);
	}

	public static SignedMetadata parseFromBytes(byte[] bytes, ExtensionSet registry) throws ProtoParseException
	{
		// Parsing covers the full array length. checkInitialized runs before the cast, so a
		// message that fails the check is not returned.
		GeneratedMessageBase2 message = GeneratedMessageBase2.parsePartialFrom(SignedMetadata.DEFAULT_INSTANCE, bytes, bytes.length, registry);
		GeneratedMessageBase2.checkInitialized(message);
		return (SignedMetadata) message;
	}

	public final ByteStrings getSignature()
	{
		return this.signature;
	}

	@Override
	public final Object invokeMethod(int i, GeneratedMessageBase2 message)
	{
		// After ProtoUtil.toIndex, index 2 gives message info, 3 a new instance and 4 a builder;
		// any other index returns null.
		int index = ProtoUtil.toIndex(i);
		if (index != 2)
		{
			if (index != 3)
			{
				if (index != 4)
					return null;
				return new MetadataBuilder(SignedMetadata.DEFAULT_INSTANCE);
			}
			return new SignedMetadata();
		}
		Object[] os = { "", "", "", "" };
		SignedMetadata defaultInstance = SignedMetadata.DEFAULT_INSTANCE;
		return new MessageInfo2(defaultInstance, "", os);
	}

	public final ConfigSource getMetadata()
	{
		ConfigSource metadata = this.metadata;
		// Unset metadata reads as ConfigSource's default instance, never null.
		return metadata == null ? ConfigSource.getDefaultInstance() : metadata;
	}

	public final ByteStrings getPayload()
	{
		return this.payload;
	}

	static
	{
		SignedMetadata signedMetadata = new SignedMetadata();
		DEFAULT_INSTANCE = signedMetadata;
		GeneratedMessageBase2.registerDefaultInstance(SignedMetadata.class, signedMetadata);
	}
}
