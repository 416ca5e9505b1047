/* Stand-in for protobuf's InvalidProtocolBufferException of a shaded protobuf-lite copy. */
package unnamed;

public class ProtoParseException extends java.io.IOException {
    public ProtoParseException(String message) {
        super(message);
    }
}
