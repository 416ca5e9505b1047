/*
 * Names the three positions a sheet can take: fully expanded, half expanded or closed.
 */
package unnamed;

public enum SheetState {
    FULLY_EXPANDED,
    HALF_EXPANDED,
    CLOSED
}
