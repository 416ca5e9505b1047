package unnamed;

import android.util.SparseArray;

import androidx.core.util.Pools;

/**
 * The holder kept for one key (see {@link ExtrasProvider}); the holders of all keys live in
 * {@link #instances}. Each holds a pool of pixel buffers, so the heatmap renderer borrows one
 * buffer per tile width ({@link #poolFor}) instead of allocating one per tile.
 */
public final class BitmapPoolHolder {
    public static final SparseArray<BitmapPoolHolder> instances = new SparseArray<>();
    public static final BitmapPoolHolder INSTANCE = new BitmapPoolHolder();

    /** Pixel buffers (int[]) of this holder's key, at most four kept. */
    public final Pools.SynchronizedPool<int[]> pool = new Pools.SynchronizedPool<>(4);

    /** The pools of each tile width (kept apart from the keys of {@link #instances}). */
    private final SparseArray<BitmapPoolHolder> widths = new SparseArray<>();

    /** The holder of a tile width, created on first request. */
    public synchronized BitmapPoolHolder poolFor(int width) {
        BitmapPoolHolder holder = widths.get(width);
        if (holder == null) {
            holder = new BitmapPoolHolder();
            widths.put(width, holder);
        }
        return holder;
    }
}
