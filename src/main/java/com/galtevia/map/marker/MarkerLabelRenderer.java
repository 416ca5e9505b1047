/*
 * Holds the paints and cache used to draw marker labels: a text paint, a filled shadow paint and
 * an outline width, all scaled by display density, plus a label cache that clearCache empties.
 */
package com.galtevia.map.marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.galtevia.service.CacheClearable;

import colors.ColorUtils;
import fonts.FontLoader;

import java.util.LinkedHashMap;

public final class MarkerLabelRenderer implements CacheClearable {
  /**
   * The Outline width.
   */
  public final float outlineWidth;
  /**
   * The Shadow paint.
   */
  public final Paint shadowPaint;
  /**
   * The Label paint.
   */
  public final TextPaint labelPaint;
  /**
   * The Marker cache.
   */
  public final LinkedHashMap markerCache;

  public MarkerLabelRenderer(Context context) {
    this.markerCache = new LinkedHashMap<>();
    TextPaint textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    // Sizes come from the system display metrics, not the context's. At density 3 the text is 42
    // px, the outline 6 px and the shadow radius 9 px.
    textPaint.setTextSize(Resources.getSystem().getDisplayMetrics().density * 14.0F);
    Typeface typeface = FontLoader.getFont(context, 2131296259);
    textPaint.setTypeface(typeface);
    textPaint.setColor(-16777216);
    this.labelPaint = textPaint;
    this.outlineWidth = Resources.getSystem().getDisplayMetrics().density * 2.0F;
    Paint shadowPaint = new Paint();
    shadowPaint.setAntiAlias(true);
    shadowPaint.setColor(-1);
    shadowPaint.setStyle(Paint.Style.FILL);
    // Only the shadow radius scales with density; the 2-pixel vertical offset does not.
    shadowPaint.setShadowLayer(Resources.getSystem().getDisplayMetrics().density * 3.0F,
      0.0F, 2.0F, ColorUtils.getColor(context, 2131099758));
    this.shadowPaint = shadowPaint;
  }

  @Override
  public void clearCache(int why) {
    this.markerCache.clear();
  }
}
