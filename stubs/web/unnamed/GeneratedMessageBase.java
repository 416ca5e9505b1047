/* Stand-in for the message base of a shaded protobuf-lite copy (full runtime): its unknown fields. */
package unnamed;

public abstract class GeneratedMessageBase {
    public UnknownFields unknownFields = UnknownFields.EMPTY;
}
