/* Stand-in for the library's node whose offset is fixed (see OffsetNode): it is never shifted. */
package unnamed;

public class FixedOffsetNode implements OffsetNode {
}
