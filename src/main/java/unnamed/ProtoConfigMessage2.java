/*
 * Message type with four int fields. Its single default instance is created and registered with
 * u09 when the class loads, and u answers the base class's requests for message info, new
 * instances and builders.
 */
package unnamed;

public final class ProtoConfigMessage2 extends u09 {
	private static final ProtoConfigMessage2 defaultInstance;

	private int version;
	private int flags;
	private int count;
	private int mode;

	static {
		defaultInstance = new ProtoConfigMessage2();
		u09.s(
				ProtoConfigMessage2.class,
				defaultInstance);
	}

	@Override
	public final Object u(int method, u09 obj)
	{
		Object typed = null;
		// 2: message info, 3: new instance, 4: builder; anything else yields null
		switch (fe0.z(method)) {
			case 2:
				// The message info is given an empty info string and four empty field names, one
				// for each declared int field.
				typed = new v19(defaultInstance,
						"",
						new Object[] {"", "", "", ""});
				break;
			case 3:
				typed = new ProtoConfigMessage2();
				break;
			case 4:
				typed = new de6(defaultInstance);
				break;
		}
		return typed;
	}
}
