package unnamed;

import android.util.SparseArray;

/**
 * The holder kept for one key (see {@link ExtrasProvider}); the holders of all keys live in
 * {@link #instances}.
 */
public final class BitmapPoolHolder {
    public static final SparseArray<BitmapPoolHolder> instances = new SparseArray<>();
}
