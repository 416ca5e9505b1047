/*
 * A message type whose only field is a list of items. It is backed by a shared default instance
 * that is registered with DataSource when the class loads. dynamicMethod dispatches on an
 * operation number to message info, a new instance, a builder, the default instance or a parser,
 * and returns null for any other number.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage2 extends DataSource
{
	private static final ItemListMessage2 DEFAULT_INSTANCE;
	/**
	 * A new instance starts with the shared empty list, so getItems returns a list rather than
	 * null.
	 */
	private MessageList items = ArrayMessageList.EMPTY;

	public static ItemListMessage2 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int i)
	{
		// The operation is shifted down by one before matching. For example, i = 3 gives 2 and
		// returns message info, and i = 7 gives 6 and returns the parser.
		int i2 = i - 1;
		if (i2 != 2)
		{
			if (i2 != 3)
			{
				if (i2 != 4)
				{
					if (i2 != 5)
					{
						if (i2 != 6)
							return null;
						return DataSource.parserFor(ItemListMessage2.class);
					}
					return ItemListMessage2.DEFAULT_INSTANCE;
				}
				return new ItemListBuilder(ItemListMessage2.DEFAULT_INSTANCE);
			}
			return new ItemListMessage2();
		}
		Object[] os = { "", ItemEntry.class };
		ItemListMessage2 defaultInstance = ItemListMessage2.DEFAULT_INSTANCE;
		return new MessageInfoData(defaultInstance, "", os);
	}

	public final List getItems()
	{
		return this.items;
	}

	static
	{
		// The instance is assigned before registration, so the registry and DEFAULT_INSTANCE hold
		// the same object.
		ItemListMessage2 defaultInstance = new ItemListMessage2();
		DEFAULT_INSTANCE = defaultInstance;
		DataSource.registerDefaultInstance(ItemListMessage2.class, defaultInstance);
	}
}
