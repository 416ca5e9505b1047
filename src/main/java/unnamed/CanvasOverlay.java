/*
 * Draws onto a canvas relative to an anchor rectangle and exposes its Measure renderer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface CanvasOverlay {

    public void draw(Canvas canvas, RectF anchor);

    public Measure getRenderer();
}
