package unnamed;

/** Stand-in for the shaded protobuf runtime's message schema: writes a message's fields through a writer. */
public interface FieldSchema {
    void writeTo(ProtoValue message, Object writer);
}
