/* Stand-in for a shared mutable reference captured by a lambda (Kotlin's Ref.ObjectRef) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ValueRef {
    public Object element;
    public Object value;
}
