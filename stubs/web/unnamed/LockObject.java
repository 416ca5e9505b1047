/* Stand-in for the lock object a lazily created singleton of a merged library class is created under. */
package unnamed;

public final class LockObject {
}
