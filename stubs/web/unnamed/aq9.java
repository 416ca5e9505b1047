package unnamed;

/** Stands in for RecyclerView DiffUtil's Callback as the copied diff algorithm calls it: s() old size, r() new size, e(x, y) same item. */
public abstract class aq9 {
    public abstract int s();

    public abstract int r();

    public abstract boolean e(int oldPosition, int newPosition);
}
