/* Stand-in for a library's optional override value (ValueHolder's get role unwraps it): value() gives what it holds,
   or null. */
package unnamed;

public class OptionalOverrides {
    private final Object value;

    public OptionalOverrides(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
