package unnamed;

/** Stand-in for an ads-SDK internal wrapper of a tp1 source. */
public final class eo0 {
    public final tp1 source;

    public eo0(tp1 source) {
        this.source = source;
    }
}
