package unnamed;

/**
 * An item that a list may order by rank (MapSuspendTask kind 0 asks whether one comes no later
 * than another); only a {@link ComparableItem} carries a rank.
 */
public interface SortableItem {
}
