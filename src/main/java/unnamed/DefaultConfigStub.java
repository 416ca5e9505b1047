/*
 * A final AtomicHelper subtype that adds no fields or methods.
 */
package unnamed;

public final class DefaultConfigStub extends AtomicHelper {
}
