/*
 * Message holding a repeated list of Item values. A shared default instance is created and
 * registered when the class loads, and newBuilder derives builders from it. dynamicMethod answers
 * framework requests by method type: type 3 gives a new instance, 2 the schema info, 4 a builder,
 * and any other type null.
 */
package unnamed;

public final class ItemList extends GeneratedMessageBase2 {
	private static final ItemList DEFAULT_INSTANCE;
	private int bitField;
	private ProtoList items = ProtoLists.EMPTY_LIST;
	private UnknownFields extra;

	static {
		final ItemList message = new ItemList();
		DEFAULT_INSTANCE = message;
		GeneratedMessageBase2.registerDefaultInstance(ItemList.class, message);
	}

	public static ItemListBuilder newBuilder() {
		return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public final int getItemCount() {
		return items.size();
	}

	public final void addItem(final Item value) {
		final ProtoList protobufList = items;
		// A list not marked mutable is replaced by grow(2 × size) before the add, e.g. 4 items
		// call grow(8).
		if (!((ListImpl) protobufList).isMutable) {
			final int size = protobufList.size();
			items = protobufList.grow(size + size);
		}
		items.add(value);
	}

	public final void clearItems() {
		items = ProtoLists.EMPTY_LIST;
	}

	@Override
	public final Object dynamicMethod(final int method, final GeneratedMessageBase2 arg) {
		switch (ProtoUtil.getMethodType(method)) {
			default:
				return null;
			case 3:
				return new ItemList();
			case 2:
				final Object[] objects = {"", "", Item.class, ""};
				return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new ItemListBuilder(DEFAULT_INSTANCE);
		}
	}
}
