package unnamed;

/** Stand-in for firebase-encoders' ProtobufDataEncoderContext (copy inside the transport library): the stream and encoders one encode call writes with. */
public final class ye3 {
    public final java.io.OutputStream output;
    public final java.util.Map objectEncoders;
    public final java.util.Map valueEncoders;

    public ye3(java.io.OutputStream output, java.util.Map objectEncoders, java.util.Map valueEncoders) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
    }
}
