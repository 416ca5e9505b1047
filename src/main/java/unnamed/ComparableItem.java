package unnamed;

/** A {@link SortableItem} with its rank: lower ranks come first. */
public class ComparableItem implements SortableItem {
    public final int rank;

    public ComparableItem(int rank) {
        this.rank = rank;
    }
}
