package unnamed;

/** Stand-in for a merged ads SDK module (the byte picks the role): the request options of a load. */
public final class RequestOptions {
    public final Object value;
    public final byte kind;

    public RequestOptions(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
