/*
 * Collects the ids of the nodes in a semantics subtree that pass a predicate, and keeps the root
 * node's unmerged config alongside them.
 */
package unnamed;

import java.util.List;

public final class ListFilter {

    /** Metadata for this node. */
    public final Metadata metadata;
    public final ResultSet resultSet;

    public ListFilter(SemanticsNode node, Predicate predicate) {

        this.metadata = node.unmergedConfig;

        // The ResultSet is sized for the whole collected list, though only matching ids are added.
        List subtree = SemanticsNode.collectChildren( 4, node);
        this.resultSet = new ResultSet(subtree.size());

        int kSize = subtree.size();
        for( int k = 0 ; k < kSize ; k = k + 1) {
            SemanticsNode sn = (SemanticsNode) subtree.get(k);

            // Ids are tested and added in the order collectChildren returns the nodes.
            if( predicate.test(sn.semanticsId)) {
                this.resultSet.add(sn.semanticsId);
            }
        }
    }
}
