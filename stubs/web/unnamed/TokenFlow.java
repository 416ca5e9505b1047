package unnamed;

/** Stand-in for a Compose mutable state (runtime is not served): a value read and written on the UI thread. */
public final class TokenFlow {
    private volatile Object value;

    public TokenFlow(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
