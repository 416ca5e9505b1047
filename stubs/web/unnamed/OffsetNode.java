/* Stand-in for the node type of the library role TaggedTask.withNegatedOffset copies (a library internal, no served public API): a node placed at some offset. */
package unnamed;

public interface OffsetNode {
}
