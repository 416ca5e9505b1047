/*
 * Holds the paints, dp-derived pixel sizes, color tables and icon bitmaps for drawing map marker
 * bubbles, all built once in the constructor from a Context. The sizing helpers compute a marker's
 * pixel size, placeRect positions a box of that size, and drawBubble and drawIconAt paint the
 * background and an icon centered on the box's right edge. drawIconAt returns the pin point that
 * createReportResult turns into fractional anchor coordinates.
 */
package com.galtevia.map.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.galtevia.R;

import colors.PrecipitationColorTable;
import colors.TemperatureColorTable;
import app.legend.DimensionUtils;
import app.legend.WeatherFormatter;

public final class MarkerRenderer {

    public final WeatherFormatter formatter;

    public final Paint fillPaint;
    public final Paint textPaint;

    public final TemperatureColorTable temperatureColors;
    public final PrecipitationColorTable precipitationColors;

    /**
     * Pixel values converted from dp once; cornerRadius and spacing feed bubbleSize, strokeWidth
     * feeds sizeWithIcon and horizontalPadding feeds sizeWithPadding.
     */
    public final float circleSize;
    public final float pinHeight;
    public final float textSize;
    public final float badgeSize;
    public final int greyColor;
    public final float cornerRadius;
    public final float spacing;

    /**
     * Both webcam bitmaps come from one drawable resource, as 16 dp and 24 dp squares; either is
     * null when its lookup returns null, which drawIconAt and sizeOf accept.
     */
    public final Bitmap smallIcon;
    public final Bitmap largeIcon;

    public final Bitmap favoriteIcon;
    public final Bitmap highlightFavoriteIcon;

    public final Paint normalPaint;
    public final Paint highlightPaint;

    public final float horizontalPadding;
    public final float strokeWidth;

    public MarkerRenderer(Context context, WeatherFormatter formatter) {
        this.formatter = formatter;

        fillPaint = new Paint();
        textPaint = new Paint();

        temperatureColors = new TemperatureColorTable(false);
        precipitationColors = new PrecipitationColorTable(false);

        circleSize = DimensionUtils.dpToPx(20);
        pinHeight = DimensionUtils.dpToPx(30);
        textSize = DimensionUtils.dpToPx(14);
        badgeSize = DimensionUtils.dpToPx(18);
        greyColor = Color.rgb(102, 102, 102);
        cornerRadius = DimensionUtils.dpToPx(6);
        spacing = DimensionUtils.dpToPx(4);
        int smallIconSize2 = (int) DimensionUtils.dpToPx(16);
        int largeIconSize = (int) DimensionUtils.dpToPx(24);
        this.horizontalPadding = DimensionUtils.dpToPx(0);
        this.strokeWidth = DimensionUtils.dpToPx(2);

        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(j0.d_2.getColor(context, R.color.map_marker_background_normal));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setStrokeWidth(strokeWidth);
        
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(j0.d_2.getColor(context, R.color.map_marker_background_highlighted));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStrokeWidth(strokeWidth);

        Drawable smallDrawable = a.a_2.l(context, R.drawable.ic_webcam);
        smallIcon = smallDrawable != null
                ? b9.b_2.y(smallDrawable, smallIconSize2, smallIconSize2, Bitmap.Config.ARGB_8888)
                : null;

        Drawable largeDrawable = j0.d_2.getDrawable(context, R.drawable.ic_webcam);
        largeIcon = largeDrawable != null
                ? b9.b_2.y(largeDrawable, largeIconSize, largeIconSize, Bitmap.Config.ARGB_8888)
                : null;

        Drawable favoriteDrawable = j0.d_2.getDrawable(context, R.drawable.ic_favorites_marker);
        favoriteIcon = favoriteDrawable != null ? b9.b_2.z(favoriteDrawable) : null;

        Drawable highlightFavoriteDrawable = j0.d_2.getDrawable(context, R.drawable.ic_favorites_marker_highlight);
        highlightFavoriteIcon = highlightFavoriteDrawable != null ? b9.b_2.z(highlightFavoriteDrawable) : null;

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(l0.k_2.a(context, R.font.helvetica_regular));
    }

    /**
     * getTextBounds gives tight ink bounds, which can be narrower than the advance width
     * drawCenteredText uses; null text returns 0 from the unfilled Rect.
     */
    public final int measureTextWidth(String text) {
        Rect bounds = new Rect();
        if (text != null) {
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }
        return bounds.width();
    }

    public final void drawCenteredText(Canvas canvas, String text, RectF rect) {
        Paint paint = textPaint;
        // ascent is negative, so this sum is negative: ascent -13 and descent 3 give -10, and with
        // top 0 and height 40 the baseline falls at 25, centering the glyphs between 12 and 28.
        float textHeight = paint.descent() + paint.ascent();
        float x = rect.left + rect.width() / 2F - paint.measureText(text) / 2F;
        float y = rect.top + (rect.height() - textHeight) / 2F;
        canvas.drawText(text, x, y, paint);
    }

    public final SizeF sizeWithPadding(SizeF original, SizeF iconSize) {
        // Half the icon width is added because drawIconAt centers the icon on the right edge; e.g.
        // 60x28 with a 24x24 icon and padding p gives 72 + 2p by 28 + 2p.
        float width = original.width + 2 * horizontalPadding + iconSize.width / 2;
        float height = Math.max(original.height + 2 * horizontalPadding, iconSize.height + 2 * horizontalPadding);
        return new SizeF(width, height);
    }

    public final SizeF sizeWithIcon(SizeF original, SizeF iconSize) {
        // Unlike sizeWithPadding, the icon height is ignored; e.g. 60x28, an icon 24 wide and
        // stroke s give 72 + 2s by 28 + 2s.
        float width = original.width + 2 * strokeWidth + iconSize.width / 2f;
        float height = original.height + 2 * strokeWidth;
        return new SizeF(width, height);
    }

    public static RectF placeRect(SizeF size, RectF within, Float x, Float y) {
        final RectF rect = new RectF(0, 0, size.width, size.height);
        // x and y are boxed, so a null one throws on unboxing; they offset from within's top-left,
        // or from the origin when within is null, e.g. 50x20 in within at (10, 5) with x 3, y 4
        // gives (13, 9, 63, 29).
        rect.offsetTo((within != null ? within.left : 0F) + x, (within != null ? within.top : 0F) + y);
        return rect;
    }

    // The bubble is at least as wide as it is high; a badge adds its width plus spacing.
    public final SizeF bubbleSize(float textWidth, float background, float badgeSize) {
        // The badgeSize parameter shadows the field. E.g. cornerRadius 6, text 30, background 28,
        // badge 18 and spacing 4: 42 beats 28, plus 22 gives 64 by 28.
        float badgeOffset = badgeSize > 0 ? spacing + badgeSize : 0;
        float calculatedWidth = 2F * cornerRadius + textWidth;
        float totalWidth = Math.max(background, calculatedWidth) + badgeOffset;
        float totalHeight = background;
        return new SizeF(totalWidth, totalHeight);
    }

    public final void drawBubble(RectF boxRect, Canvas bitmapCanvas, boolean highlighted, boolean squaredRight) {
        // Half the height gives pill-shaped ends; this local shadows the cornerRadius field.
        float cornerRadius = boxRect.height() / 2f;

        Paint bgPaint = normalPaint;
        Paint highlightPaint = this.highlightPaint;

        if (squaredRight) {
            // The x/y pairs run top-left, top-right, bottom-right, bottom-left, so only the left
            // corners are rounded.
            float[] radii = new float[]{
                    cornerRadius, cornerRadius,
                    0f, 0f,
                    0f, 0f,
                    cornerRadius, cornerRadius
            };
            final Path path = new Path();
            path.addRoundRect(boxRect, radii, Path.Direction.CW);
            bitmapCanvas.drawPath(path, highlighted ? highlightPaint : bgPaint);
        }
        else {
            bitmapCanvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, highlighted ? highlightPaint : bgPaint);
        }
    }

    public static FloatPoint drawIconAt(Bitmap icon, Canvas canvas, SizeF totalSize, RectF box) {
        if (icon != null) {
            // Integer division drops the half pixel of an odd width; e.g. right 80, top 2, height
            // 28 and a 24x24 icon give (68, 4).
            float iconX = box.right - icon.getWidth() / 2;
            float iconY = box.top + (box.height() - icon.getHeight()) / 2.0f;
            canvas.drawBitmap(icon, iconX, iconY, null);
            float pinX = box.right;
            // With total height 32 and iconY 4 the pin is (80, 33.76).
            float pinY = iconY + totalSize.height * 0.93f;
            return new FloatPoint(pinX, pinY);
        }
        else {
            return null;
        }
    }

    public final Bitmap getFavoriteIcon(MapMarkerProps props) {
        // Non-favorites get null whatever the highlight flag; favorites get null too if their
        // drawable was missing.
        return (props.isFavorite()) ? (props.isHighlight() ? highlightFavoriteIcon : favoriteIcon) : null;
    }

    public static ReportBitmapResult createReportResult(FloatPoint anchor, Bitmap image, SizeF totalSize) {
        // A null anchor, as drawIconAt returns without an icon, gives a centered anchor; otherwise
        // pixels become fractions, e.g. (80, 33.76) in 92x36 gives about (0.87, 0.94).
        if (anchor == null) {
            return new ReportBitmapResult(image, 0.5F, 0.5F);
        }
        else {
            float anchorX = anchor.x / totalSize.width;
            float anchorY = anchor.y / totalSize.height;
            return new ReportBitmapResult(image, anchorX, anchorY);
        }
    }

    public static SizeF sizeOf(Bitmap icon) {
        // A null icon measures 0x0, so the sizing helpers add nothing for it.
        return new SizeF(icon != null ? icon.getWidth() : 0F, icon != null ? icon.getHeight() : 0F);
    }
}
