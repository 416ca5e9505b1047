/*
 * Each paint is made only when its LazyValue is first read, then reused. Text and outline paints
 * of one size share size and weight and differ only in colour and stroke style; the inverted set
 * swaps black and white. selectPaint does not choose between these sets: the caller passes in the
 * small, medium and large paints of the set it needs, and gets back the one that fits the marker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.LruCache;

import com.galtevia.data.MapMarker;

/**
 * The paints of the map's place, region and country labels: dark text with a light outline
 * (inverted: light text with a dark outline) in three sizes, the background of a selected label,
 * and the cache of drawn labels by marker props.
 */
public final class LabelMarkerPainter {
    /**
     * Taken from the system resources rather than from context, so sizes follow the default
     * display's density.
     */
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public final Context context;
    /**
     * Holds at most 200 drawn labels; the least recently used entry is dropped beyond that.
     */
    public final LazyValue labelCache = new LazyValue(() -> new LruCache<Object, Object>(200));
    /**
     * Only the large size is bold, in both the plain and the inverted set.
     */
    public final LazyValue textSmall = new LazyValue(() -> text(11.0F, Color.BLACK, false));
    public final LazyValue textMedium = new LazyValue(() -> text(13.0F, Color.BLACK, false));
    public final LazyValue textLarge = new LazyValue(() -> text(15.0F, Color.BLACK, true));
    public final LazyValue outlineSmall = new LazyValue(() -> outline(11.0F, Color.WHITE, false));
    public final LazyValue outlineMedium = new LazyValue(() -> outline(13.0F, Color.WHITE, false));
    public final LazyValue outlineLarge = new LazyValue(() -> outline(15.0F, Color.WHITE, true));
    public final LazyValue invertedTextSmall = new LazyValue(() -> text(11.0F, Color.WHITE, false));
    public final LazyValue invertedTextMedium = new LazyValue(() -> text(13.0F, Color.WHITE, false));
    public final LazyValue invertedTextLarge = new LazyValue(() -> text(15.0F, Color.WHITE, true));
    public final LazyValue invertedOutlineSmall = new LazyValue(() -> outline(11.0F, Color.BLACK, false));
    public final LazyValue invertedOutlineMedium = new LazyValue(() -> outline(13.0F, Color.BLACK, false));
    public final LazyValue invertedOutlineLarge = new LazyValue(() -> outline(15.0F, Color.BLACK, true));
    public final LazyValue backgroundPaint = new LazyValue(() -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        return paint;
    });

    public LabelMarkerPainter(Context context) {
        this.context = context;
    }

    /**
     * Sizes are given in dp and scaled to pixels: 13 dp at density 2 becomes 26 px.
     */
    private static TextPaint text(float sizeDp, int color, boolean bold) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(sizeDp * DENSITY);
        paint.setColor(color);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    private static TextPaint outline(float sizeDp, int color, boolean bold) {
        TextPaint paint = text(sizeDp, color, bold);
        paint.setStyle(Paint.Style.STROKE);
        // The outline stroke is 3 dp wide, 6 px at density 2, whatever the text size.
        paint.setStrokeWidth(3.0F * DENSITY);
        return paint;
    }

    /** The paint for the marker's label size: countries large, regions and big places medium, others small. */
    public static TextPaint selectPaint(MapMarker marker, TextPaint small, TextPaint medium, TextPaint large) {
        // Region and country labels ignore getSize: a label tagged type.country is large, any
        // other region label medium.
        if (marker.isRegionCountryLabel()) {
            return marker.getTags().contains("type.country") ? large : medium;
        }
        // A missing size or a size of 0 or 1 is small, 2 is medium, and 3 or more is large.
        Integer size = marker.getSize();
        if (size == null || size <= 1) {
            return small;
        }
        return size == 2 ? medium : large;
    }
}
