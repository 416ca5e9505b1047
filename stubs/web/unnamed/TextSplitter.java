/* Stand-in for Guava's Splitter as its Splitter.Strategy receives it (the strategy reads nothing of it here). */
package unnamed;

public final class TextSplitter {
}
