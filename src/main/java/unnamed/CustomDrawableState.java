/*
 * Holds the drawing values that a CustomDrawable shares with drawables built from it: shape,
 * colors, tint, transform, alpha, padding and paint style. Both constructors first set the same
 * defaults. The copy constructor then overwrites every field from the source. Colors and the shape
 * objects are shared by reference, while padding gets its own Rect. newDrawable wraps this state
 * in a new CustomDrawable and sets both of that drawable's mutated flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Shared state of a {@link CustomDrawable}. */
public class CustomDrawableState extends Drawable.ConstantState {

    public TintState shape;

    public RoundedCornerShapeModel shapeModel;

    /**
     * Neither constructor sets this to a default, so a state built from a shape starts at Java's
     * 0f.
     */
    public float rotation;

    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    /**
     * Starts at 255, which is fully opaque on the 0–255 alpha scale.
     */
    public int alpha;
    public int offsetX;
    public int offsetY;
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;

    /**
     * Null means no padding.
     */
    public Rect padding;

    public Paint.Style paintStyle;

    /**
     * The state starts with no fill, stroke or tint colors, SRC_IN tint mode, unit scale, full
     * alpha, and zero offset and translation. It paints with FILL_AND_STROKE and has a null
     * shapeModel.
     */
    public CustomDrawableState(TintState shape) {
        fillColor = null;
        strokeColor = null;
        tintList = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        scaleX = 1;
        scaleY = 1;
        alpha = 255;
        translationX = 0f;
        translationY = 0f;
        offsetX = 0;
        offsetY = 0;
        padding = null;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shape = shape;
        this.shapeModel = null;
    }

    public CustomDrawableState(CustomDrawableState copy) {
        fillColor = null;
        strokeColor = null;
        tintList = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        scaleX = 1;
        scaleY = 1;
        alpha = 255;
        translationX = 0f;
        translationY = 0f;
        offsetX = 0;
        offsetY = 0;
        padding = null;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        shape = copy.shape;
        shapeModel = copy.shapeModel;

        rotation = copy.rotation;

        fillColor = copy.fillColor;
        strokeColor = copy.strokeColor;
        tintMode = copy.tintMode;
        tintList = copy.tintList;
        alpha = copy.alpha;
        scaleX = copy.scaleX;
        scaleY = copy.scaleY;
        translationX = copy.translationX;
        translationY = copy.translationY;
        offsetX = copy.offsetX;
        offsetY = copy.offsetY;
        paintStyle = copy.paintStyle;

        // A fresh Rect is made here, so changing this state's padding later leaves the source's
        // padding unchanged. A null padding stays null.
        if (copy.padding != null) {
            padding = new Rect(copy.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        final CustomDrawable drawable = new CustomDrawable(this);
        drawable.mutated = true;
        drawable.mutatedShape = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that this state depends on no configuration changes.
        return 0;
    }
}
