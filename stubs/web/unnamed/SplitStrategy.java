/* Stand-in for Guava's Splitter.Strategy (private to Splitter): makes the iterator of pieces for one input. */
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(TextSplitter splitter, CharSequence toSplit);
}
