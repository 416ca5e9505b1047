package unnamed;

/** Stand-in for Compose's remembered-value wrapper in the slot table (compose is not in the build). */
public class WrappedValue {
    public Object value;
}
