/* Stand-in for a library's lazily supplied value (ValueHolder's supply role): the value, made on request. */
package unnamed;

public interface LazySupplier {
    Object supply();
}
