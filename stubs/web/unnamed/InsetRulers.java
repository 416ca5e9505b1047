package unnamed;

import android.graphics.Rect;

/** Stands in for Compose's window-insets rulers: every insets type with its rulers, and how a ruler set is provided. */
public final class InsetRulers {
    public static final RulerRegistry registry = new RulerRegistry();
    public static final InsetKind[] all = {
            new InsetRulerPair("statusBars"), new InsetRulerPair("navigationBars"), new InsetRulerPair("captionBar"),
            new InsetRulerPair("ime"), new InsetRulerPair("systemGestures"), new InsetRulerPair("displayCutout")};

    private InsetRulers() {
    }

    /** Provides the four rulers of an insets rectangle inside a width x height layout. */
    public static void provide(RulerWriter writer, RectRulers rulers, Object insets, int width, int height) {
        Rect rect = (Rect) insets;
        writer.provide(rulers.left(), rect.left);
        writer.provide(rulers.top(), rect.top);
        writer.provide(rulers.right(), width - rect.right);
        writer.provide(rulers.bottom(), height - rect.bottom);
    }
}
