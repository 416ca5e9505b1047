package unnamed;

/** A draw that only draws the content (kind 13: no border). */
public final class SimpleDispatch {
    public final byte kind;

    public SimpleDispatch(byte kind) {
        this.kind = kind;
    }
}
