/* Stand-in for what gives the offset TaggedTask.withNegatedOffset negates (see OffsetNode). */
package unnamed;

public interface OffsetSource {
    int getOffset();
}
