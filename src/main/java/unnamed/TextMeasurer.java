/*
 * Measures a string's width and ascent with its own TextPaint and caches both values. A dirty flag
 * shows whether the cached values are stale.
 */
package unnamed;

import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public final ChangeListener changeListener;
    public MeasureCallback callback;
    public boolean dirty;
    public final TextPaint paint;
    public WeakReference owner;
    public float textAscent;
    public float textWidth;

    public TextMeasurer(TextOwner textOwner) {
        TextPaint textPaint = new TextPaint(1);
        this.paint = textPaint;
        this.changeListener = new ChangeListener(this);
        this.dirty = true;
        this.owner = new WeakReference(null);
        // The owner is held through a WeakReference, so this measurer does not keep it reachable.
        this.owner = new WeakReference(textOwner);
    }

    public final void measure(String str) {
        float f;
        TextPaint textPaint = this.paint;
        if (str == null) {
            f = 0.0f;
        } else {
            f = textPaint.measureText(str, 0, str.length());
        }
        this.textWidth = f;
        // Ascent is stored as a positive distance because font metrics report it as negative above
        // the baseline. A null string sets both width and ascent to zero.
        if (str == null) {
            f = 0.0f;
        } else {
            f = Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.textAscent = f;
        // Measuring clears the dirty flag.
        this.dirty = false;
    }
}
