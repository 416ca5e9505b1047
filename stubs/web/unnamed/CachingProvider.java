/* Stand-in for the ads SDK's caching provider: creates its value on the first provide() and keeps it. */
package unnamed;

import java.util.function.Supplier;

public final class CachingProvider {
    private final Supplier<?> factory;
    private Object value;

    public CachingProvider(Supplier<?> factory) {
        this.factory = factory;
    }

    public synchronized Object provide() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
