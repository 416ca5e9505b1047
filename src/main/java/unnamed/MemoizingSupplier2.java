package unnamed;

import java.io.Serializable;

/**
 * Calls the delegate at most once, on the first get, and caches the result, including null. The
 * cached state is transient, so it is recomputed after deserialization.
 */
public final class MemoizingSupplier2 implements ValueProvider, Serializable {

  public final ValueProvider delegate;
  public transient volatile boolean initialized;

  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  public MemoizingSupplier2(ValueProvider delegate) {
    // Rejects a null delegate at construction time.
    delegate.getClass();
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    return "Suppliers.memoize("
        + (initialized ? "<supplier that returned " + value + ">" : delegate)
        + ")";
  }
}
