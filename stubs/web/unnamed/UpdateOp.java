package unnamed;

/** Stands in for RecyclerView's internal adapter update: cmd 1 add, 2 remove, 4 update, 8 move. */
public class UpdateOp {
    public final byte cmd;
    public final int positionStart;
    public final int itemCount;
    public final Object payload;

    public UpdateOp(byte cmd, int positionStart, int itemCount, Object payload) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
        this.payload = payload;
    }
}
