package unnamed;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  TransportContext (a backend name,
 * b extras, c priority).
 */
public class bo {
    public final String a;
    public final byte[] b;
    public final hd3 c;

    public bo(String backendName, byte[] extras, hd3 priority) {
        a = backendName;
        b = extras;
        c = priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }
}
