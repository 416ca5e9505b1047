/*
 * Shared map-entry spec for string keys and message values, defaulting to EntryValueMessage.
 */
package unnamed;

public abstract class MessageSchemaHolder {
   public static final MapEntrySpec messageSchema = new MapEntrySpec(ProtoFieldType.STRING, ProtoFieldType.MESSAGE, EntryValueMessage.getDefaultInstance());
}
