package unnamed;

import android.graphics.Paint;

/** Stands in for a drawing library's paint: the android Paint a path is drawn with. */
public class PaintStyle {
    public final Paint paint;

    public PaintStyle(Paint paint) {
        this.paint = paint;
    }
}
