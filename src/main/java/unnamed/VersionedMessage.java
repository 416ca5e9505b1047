/*
 * Protobuf-lite style message with a label, a timestamp and a version, where each static setter
 * records presence in bitField before storing the value. The class initializer creates and
 * registers one default instance. dispatch returns that instance itself, a new builder over it, or
 * message info built from it.
 */
package unnamed;

public final class VersionedMessage extends GeneratedMessageBase {
	private static final VersionedMessage DEFAULT_INSTANCE;
	public static ProxyFactory getDefaultInstance() {
		return (ProxyFactory) VersionedMessage.DEFAULT_INSTANCE.createBuilder();
	}
	private String label = "";
	private long timestamp;
	private int version;
	private int bitField;

	public static void setLabel(
			VersionedMessage versionedMessage, String value) {
		// Presence bits: version 0x1, label 0x2, timestamp 0x4. Setting the label and the version
		// gives 0x3.
		versionedMessage.bitField |= 0x2;
		versionedMessage.label = value;
	}

	public static void setTimestamp(
			VersionedMessage versionedMessage, long value) {
		versionedMessage.bitField |= 0x4;
		versionedMessage.timestamp = value;
	}

	public static void setVersion(
			VersionedMessage versionedMessage, int value) {
		versionedMessage.bitField |= 0x1;
		versionedMessage.version = value;
	}

	@Override
	public final Object dispatch(int method) {
		// Method codes are shifted down by one: 1 returns the byte 1, 3 builds message info, 4 a
		// new instance, 5 a builder over the default, and 6 the default itself. Any other code,
		// including 2, reaches throw null, which raises a NullPointerException.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
			
				Object[] objects = new Object[] {
						"",
						"",
						"",
						""
				};
				String info = "";
				return new RawMessageInfo2(VersionedMessage.DEFAULT_INSTANCE, info, objects);
			
			case 3:
				return new VersionedMessage();
			case 4:
				return new ProxyFactory(VersionedMessage.DEFAULT_INSTANCE);
			case 5:
				return VersionedMessage.DEFAULT_INSTANCE;
		}
		throw null;
	}

	static {
		// DEFAULT_INSTANCE is assigned inside the registration call, so it is set before dispatch
		// can return it.
		VersionedMessage.registerDefaultInstance(VersionedMessage.class, DEFAULT_INSTANCE = new VersionedMessage());
	}
}
