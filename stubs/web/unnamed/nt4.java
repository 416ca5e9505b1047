package unnamed;

/** Stand-in for RecyclerView's ViewInfoStore.InfoRecord (package-private in recyclerview): the pre/post layout infos and flags of one view holder, from a small pool. */
public final class nt4 {
    public static final Pool d = new Pool();
    public int a;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo b;
    public androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo c;

    public static nt4 a() {
        nt4 record = d.b();
        return record != null ? record : new nt4();
    }

    /** The record pool (a Pools.SimplePool of 20). */
    public static final class Pool {
        private final androidx.core.util.Pools.SimplePool<nt4> pool = new androidx.core.util.Pools.SimplePool<>(20);

        public nt4 b() {
            return pool.acquire();
        }

        public boolean c(nt4 record) {
            return pool.release(record);
        }
    }
}
