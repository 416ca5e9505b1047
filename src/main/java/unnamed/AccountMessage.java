/*
 * A protobuf-style message holding one map from strings to messages, with a shared default
 * instance registered in the static initializer. The map starts as the shared ProtoMap.EMPTY and
 * is replaced by a mutable copy on the first getMutableMap call, while getMap only ever hands out
 * an unmodifiable view. dynamicMethod answers the runtime's requests for schema info, new
 * instances and builders, and parseFrom parses a stream against the default instance and then
 * checks initialization.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class AccountMessage extends GeneratedMessageBase2 {
    private static final AccountMessage DEFAULT_INSTANCE;

    /**
     * This is the shared empty map until getMutableMap swaps in a copy; the constructor ensures it
     * is never null.
     */
    private ProtoMap map;

    static {
        AccountMessage message = new AccountMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase2.registerDefaultInstance(AccountMessage.class, message);
    }

    public AccountMessage() {
        this.map = ProtoMap.EMPTY;
    }

    public static AccountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Copy-on-write: only a map whose isMutable flag is false is copied, so repeated calls return
     * the same object.
     */
    public final ProtoMap getMutableMap() {
        ProtoMap map = this.map;
        if (!map.isMutable) {
            map = map.mutableCopy();
            this.map = map;
        }
        return map;
    }

    /** A builder that starts from this message's entries. */
    public final MessageBuilder toBuilder() {
        // The builder starts from DEFAULT_INSTANCE, and this message's entries are then put into
        // its instance's map, so the builder holds the same contents.
        MessageBuilder builder = new MessageBuilder(DEFAULT_INSTANCE);
        builder.copyOnWrite();
        ((AccountMessage) builder.instance).getMutableMap().putAll(map);
        return builder;
    }

    public final Map getMap() {
        return Collections.unmodifiableMap(map);
    }

    public final int getCount() {
        return map.size();
    }

    public static AccountMessage parseFrom(InputStream input) {
        AccountMessage defaultInstance = AccountMessage.DEFAULT_INSTANCE;
        CodedInput stream = CodedInput.newInstance(input);
        ExtensionRegistry registry = ExtensionRegistry.DEFAULT;
        int marker = ProtoRuntime.clinitMarker;
        GeneratedMessageBase2 built = GeneratedMessageBase2.parsePartialFrom(defaultInstance, stream, ExtensionRegistry.EMPTY);
        GeneratedMessageBase2.checkInitialized(built);
        return (AccountMessage) built;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 argument) {
        // The argument is shifted down by one, so method values 3, 4 and 5 select schema info, a
        // fresh message and a builder; any other value returns null.
        switch (method - 1) {
            case 2: {
                Object[] array = new Object[2];
                array[0] = "";
                // This is the schema entry for the map field: string keys, and message values
                // whose default is SchemaLookup's default instance.
                array[1] = new MapEntryInfo(FieldType.STRING, FieldType.MESSAGE, SchemaLookup.getDefaultInstance());
                return new MessageInfo2(DEFAULT_INSTANCE, "", array);
            }
            case 3:
                return new AccountMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
