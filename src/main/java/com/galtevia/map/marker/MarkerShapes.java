/*
 * Builds the drawing resources for a 72 by 63 dp marker: a white and a black fill paint, a
 * half-transparent, blurred black 1 dp stroke paint, a rounded outline path and a smaller inner
 * rectangle path, all in pixels.
 */
package com.galtevia.map.marker;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.legend.DimensionUtils;

public final class MarkerShapes {

    public final int width = (int) DimensionUtils.dpToPx(72);
    public final int height = (int) DimensionUtils.dpToPx(63);

    public final Paint whitePaint;
    public final Paint shadowPaint;
    public final Paint blackPaint;
    public final Path outline;
    public final Path innerPath;
    public final RectF innerRect;

    public MarkerShapes() {
        float corner = DimensionUtils.dpToPx(3);
        float rim = DimensionUtils.dpToPx(2);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setAlpha(127);
        float shadowBlur = DimensionUtils.dpToPx(1);
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
        shadowPaint.setStyle(Paint.Style.STROKE);
        float borderWidth = DimensionUtils.dpToPx(1);
        shadowPaint.setStrokeWidth(borderWidth);

        blackPaint = new Paint();
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.FILL);

        outline = new Path();
        // The outline is inset by the 2 dp rim on the left, top and right and ends at 54 dp,
        // leaving the strip below it, down to the 63 dp height, outside the box.
        outline.addRoundRect(rim, rim, width - rim, DimensionUtils.dpToPx(54), corner, corner, Path.Direction.CW);

        // Inset by twice the rim and ending at 52 dp, the inner rectangle sits one rim inside the
        // outline on every side.
        innerRect = new RectF(2 * rim, 2 * rim, width - 2 * rim,  DimensionUtils.dpToPx(52));
        innerPath = new Path();
        innerPath.addRect(innerRect, Path.Direction.CW);
    }
}
