/*
 * Stand-in for a library copy's listener of a scroll's progress and of reaching its limit.
 */
package unnamed;

public interface ScrollLimitListener {

    void onScrollProgress(int scroll, int column, int criterion, int remaining);

    void onScrollLimit(int row, int column, int max, boolean reached);
}
