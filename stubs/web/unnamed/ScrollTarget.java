/* Stand-in for Compose foundation's ScrollScope (the Compose copy in the web): what a scroll is applied to. */
package unnamed;

public interface ScrollTarget {
}
