package unnamed;

/** Stand-in for the Firebase data transport CCT backend (CctTransportBackend) as its request sending reads it: the request encoder. */
public final class TransportConfig {
    public final SocketHolder dataEncoder;

    public TransportConfig(SocketHolder dataEncoder) {
        this.dataEncoder = dataEncoder;
    }
}
