package unnamed;

/** Stand-in for a message field value of the shaded protobuf runtime, written as a group. */
public interface ProtoValue {
}
