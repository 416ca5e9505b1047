package unnamed;

/**
 * Stand-in for the ads SDK's signal session builder: collects the request source and metadata
 * (variant picks which builder role), and builds the request holder of the session.
 */
public final class SessionBuilder {
    public int variant;
    public Object source;
    public Object metadata;
    public final SessionBuilder parent;

    public SessionBuilder() {
        this.parent = null;
    }

    public SessionBuilder(SessionBuilder parent) {
        this.parent = parent;
        this.variant = parent.variant;
        this.source = parent.source;
        this.metadata = parent.metadata;
    }

    public Object build() {
        return new AdRequestHolder(this);
    }
}
