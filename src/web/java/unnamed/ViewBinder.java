package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Static helpers of the app's view bindings, as the shrinker merged them: finding a view by id
 * under a binding's root (what generated bindings call ViewBindings.findChildViewById).
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first view with id among root's children (depth first), or null; root itself is not checked. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View findChild(View root, int id) {
        return findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return findChildViewById(root, id);
    }

    /**
     * Compose's IntSize.toSize: a size packed as two 32-bit ints (width high, height low) to the
     * same size packed as two floats' bits.
     */
    public static long toSize(long packedPx) {
        float width = (int) (packedPx >> 32);
        float height = (int) packedPx;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
    }
}
