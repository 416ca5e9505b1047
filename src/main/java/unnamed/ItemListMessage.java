/*
 * A message with one repeated field of vd6 items, backed by a shared default instance that is
 * registered with u09 when the class loads. u dispatches on fe0.z(method) to return schema info, a
 * new instance or a builder.
 */
package unnamed;

public final class ItemListMessage extends u09 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    public static final int ITEMS_FIELD_NUMBER = 1;
    private b19 items = u19.e;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        u09.s(ItemListMessage.class, itemListMessage);
    }

    public static wd6 newBuilder() {
        return (wd6) DEFAULT_INSTANCE.o();
    }

    public final void addItems(vd6 item) {
        b19 list = this.items;
        // When the list's flag a is false, zzh(size + size) replaces it before the add. For
        // example, size 3 passes 6.
        if (!((vz8) list).a) {
            int size = list.size();
            list = list.zzh(size + size);
            this.items = list;
        }
        list.add(item);
    }

    @Override
    public final Object u(int method, u09 instance) {
        int op = fe0.z(method);
        if (op == 2) {
            return new v19(DEFAULT_INSTANCE, "", new Object[]{"", vd6.class});
        }
        if (op == 3) {
            return new ItemListMessage();
        }
        if (op == 4) {
            return new wd6(DEFAULT_INSTANCE);
        }
        // Any other op value yields null.
        return null;
    }
}
