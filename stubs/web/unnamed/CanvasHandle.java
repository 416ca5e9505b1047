package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's AndroidCanvas: the android canvas it draws on. */
public class CanvasHandle implements CanvasTarget {
    public Canvas canvas;

    @Override
    public Canvas nativeCanvas() {
        return canvas;
    }
}
