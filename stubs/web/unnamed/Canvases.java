package unnamed;

import android.graphics.Canvas;

/** Stands in for Compose's shared empty canvas. */
public final class Canvases {
    public static final Canvas DEFAULT_CANVAS = new Canvas();

    private Canvases() {
    }
}
