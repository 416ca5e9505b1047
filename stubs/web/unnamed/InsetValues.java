package unnamed;

import android.graphics.Rect;

/**
 * Stands in for Compose's per-type insets values: current, source, target and maximum insets (as
 * android Rects), whether they animate, and the rulers of the animation's source and target.
 */
public class InsetValues {
    public Rect current = new Rect();
    public Rect source = new Rect();
    public Rect target = new Rect();
    public Rect maximum = new Rect();
    public final MutableValue animating = new MutableValue(Boolean.FALSE);
    public final RectRulers sourceRuler = new RectRulers();
    public final RectRulers targetRuler = new RectRulers();
}
