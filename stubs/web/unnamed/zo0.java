package unnamed;

import java.util.List;

/** Stands in for DiffUtil's DiffResult: the callback, the sorted diagonals and the two path arrays the diff left. */
public final class zo0 {
    public final aq9 callback;
    public final List diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;

    public zo0(aq9 callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.callback = callback;
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
    }
}
