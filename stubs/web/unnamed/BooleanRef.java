/* Stand-in for a shared reference captured by the web's lambda copies (Kotlin's Ref.ObjectRef); some copies name its slot
   element, others value. */
package unnamed;

public final class BooleanRef {
    public Object element;
    public Object value;
}
