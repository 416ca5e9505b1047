package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.LruCache;

import com.galtevia.map.marker.MapMarkerProps;
import com.galtevia.map.marker.ReportBitmapResult;

import java.util.ArrayList;

/**
 * Draws the map's report markers: a rounded label with the report value (wind with its direction
 * arrow, temperature, or precipitation amount) on a background coloured by the value, with the
 * favourite badge, when the spot is a favourite, overlapping the label's left end. The anchor is
 * the bottom centre of the label. Sizes are in dp of the system display.
 */
public final class ReportMarkerPainter {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public final Context context;
    public final ValueFormatter formatter;
    public final ColorScale windColors;
    public final ColorScale temperatureColors;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LazyValue arrowMargin = new LazyValue(() -> 6.0F * DENSITY);
    public final LazyValue arrowSpacing = new LazyValue(() -> 2.0F * DENSITY);
    public final LazyValue baseColor = new LazyValue(() -> 0xFF37474F);
    public final LazyValue fontSize = new LazyValue(() -> 12.0F * DENSITY);
    public final LazyValue fontSizeSelected = new LazyValue(() -> 15.0F * DENSITY);
    public final LazyValue badgeHeight = new LazyValue(() -> 20.0F * DENSITY);
    public final LazyValue badgeHeightSelected = new LazyValue(() -> 26.0F * DENSITY);
    public final LazyValue windCache = new LazyValue(() -> new LruCache<Object, ReportBitmapResult>(100));
    public final LazyValue temperatureCache = new LazyValue(() -> new LruCache<Object, ReportBitmapResult>(100));
    public final LazyValue amountCache = new LazyValue(() -> new LruCache<Object, ReportBitmapResult>(100));
    public final LazyValue arrow;
    public final LazyValue arrowSelected;
    public final LazyValue favoriteBadge;

    public ReportMarkerPainter(Context context, ValueFormatter formatter, ColorScale windColors, ColorScale temperatureColors,
            int arrowRes, int arrowSelectedRes, int favoriteBadgeRes) {
        this.context = context;
        this.formatter = formatter;
        this.windColors = windColors;
        this.temperatureColors = temperatureColors;
        this.arrow = new LazyValue(() -> bitmapOf(context, arrowRes));
        this.arrowSelected = new LazyValue(() -> bitmapOf(context, arrowSelectedRes));
        this.favoriteBadge = new LazyValue(() -> bitmapOf(context, favoriteBadgeRes));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2.0F * DENSITY);
        outlinePaint.setColor(0xFFFFFFFF);
    }

    private static Bitmap bitmapOf(Context context, int resId) {
        android.graphics.drawable.Drawable drawable = context.getDrawable(resId);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The favourite badge for a favourite spot, else null. */
    public Bitmap loadBadge(MapMarkerProps props) {
        return props.isFavorite() ? (Bitmap) favoriteBadge.getValue() : null;
    }

    public float measureText(String text) {
        return text != null ? textPaint.measureText(text) : 0.0F;
    }

    /** The padding between a label's edge and its content. */
    public float labelPadding() {
        return 4.0F * DENSITY;
    }

    /** How far a badge's touch area is inset from its bounds. */
    public float hitInset() {
        return 2.0F * DENSITY;
    }

    /** The label: its text, the arrow and its margins, at the given height. */
    public SizeBox labelSize(float textWidth, float height, float arrowWidth) {
        float arrowPart = arrowWidth > 0.0F ? arrowWidth + ((Number) arrowMargin.getValue()).floatValue() + ((Number) arrowSpacing.getValue()).floatValue() : 0.0F;
        return new SizeBox(textWidth + arrowPart + height, height);
    }

    /** The background box around the label; a badge widens it by half the badge's width. */
    public SizeBox contentSize(SizeBox label, SizeBox badge) {
        float padding = labelPadding();
        return new SizeBox(label.width + 2.0F * padding + badge.width / 2.0F, Math.max(label.height + 2.0F * padding, badge.height));
    }

    /** The size of a bitmap, or empty for none. */
    public static SizeBox sizeOf(Bitmap bitmap) {
        return bitmap == null ? new SizeBox(0.0F, 0.0F) : new SizeBox(bitmap.getWidth(), bitmap.getHeight());
    }

    /** The whole marker bitmap: the background box with room for the badge's left half. */
    public static SizeBox totalSize(SizeBox content, SizeBox badge) {
        return new SizeBox(content.width + badge.width / 2.0F, Math.max(content.height, badge.height));
    }

    /** A box of size placed at (left, top), relative to the origin or to the inside of the given rect. */
    public static RectF placeRect(SizeBox size, RectF within, Float left, float top) {
        float x = left != null ? left : 0.0F;
        if (within != null) {
            x += within.right - size.width - (left != null ? 2.0F * left : 0.0F);
            top += within.top;
        }
        return new RectF(x, top, x + size.width, top + size.height);
    }

    /** Fills the background box (its colour is set on backgroundPaint) with a white rim when selected. */
    public void drawBadgeBackground(RectF box, Canvas canvas, boolean selected, boolean hasBadge) {
        float radius = box.height() / 2.0F;
        Paint base = new Paint(Paint.ANTI_ALIAS_FLAG);
        base.setColor(((Number) baseColor.getValue()).intValue());
        canvas.drawRoundRect(box, radius, radius, base);
        if (selected) {
            canvas.drawRoundRect(box, radius, radius, outlinePaint);
        }
    }

    /** Draws the badge centred on the box's left edge; answers its bounds, or null without a badge. */
    public static RectF drawBadge(Bitmap badge, Canvas canvas, RectF box) {
        if (badge == null) {
            return null;
        }
        float left = box.left - badge.getWidth() / 2.0F;
        float top = box.centerY() - badge.getHeight() / 2.0F;
        left = Math.max(0.0F, left);
        RectF bounds = new RectF(left, top, left + badge.getWidth(), top + badge.getHeight());
        canvas.drawBitmap(badge, null, bounds, null);
        return bounds;
    }

    public void drawCenteredText(Canvas canvas, String text, RectF box) {
        if (text == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2.0F;
        canvas.drawText(text, box.centerX(), baseline, textPaint);
    }

    /** The anchor: the bottom centre of the background box. */
    public static AnchorPoint anchorOf(RectF box, RectF badgeBounds) {
        return new AnchorPoint(box.centerX(), box.bottom);
    }

    /** The result with the anchor as fractions of the bitmap and the touch rects. */
    public static ReportBitmapResult createResult(AnchorPoint anchor, Bitmap bitmap, ArrayList hitRects) {
        return new ReportBitmapResult(bitmap, anchor.x / bitmap.getWidth(), anchor.y / bitmap.getHeight(), hitRects);
    }
}
