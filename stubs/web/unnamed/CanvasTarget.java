package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's Canvas: the android canvas drawn on, with save and restore. */
public interface CanvasTarget {
    Canvas nativeCanvas();

    default void save() {
        nativeCanvas().save();
    }

    default void restore() {
        nativeCanvas().restore();
    }
}
