/*
 * Builds one Paint per call to invoke, chosen by the type byte given at construction, so a single
 * class can back several lazily created paints. Most types copy a paint the LabelPaintHolder keeps
 * in a LazyValue and change a few attributes, so invoking them forces that source value to be
 * created first. Types 0 and 7 build their paints from scratch using the holder's context. Each
 * call returns a new object, and set() copies attributes, so changes to the copy do not alter the
 * source paint.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.studioeleven.galtevia.R;

public final class PaintFactory implements Function0<Object>
{
  /**
   * Selects the branch in invoke; values 0 to 11 have their own cases and any other value yields a
   * white copy of the value paint.
   */
  public final byte type;
  public final LabelPaintHolder paintSource;

  public PaintFactory(
    LabelPaintHolder paintSource,
    byte type) {
    this.type = type;
    this.paintSource = paintSource;
  }

  @Override
  public Object invoke()
  {
    switch (this.type) {

      case 0: {
        // Base label paint: text size is 15 times the display density in pixels, with the
        // condensed text font, in black.
        Paint label1Paint = new TextPaint();
        label1Paint.setAntiAlias(true);
        label1Paint.setTextSize(15 * Resources.getSystem().getDisplayMetrics().density);
        label1Paint.setTypeface(FontLoader.getFont((Context) paintSource.context, R.font.plex_sans_condensed_text));
        label1Paint.setColor(Color.BLACK);
        return label1Paint;
      }

      case 1: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.valuePaint).getValue();
        // Outline variant: same text settings as the value paint but stroked 4 px wide, white when
        // the source is black and black for any other color, so red text gets a black outline;
        // cases 2, 5, 6, 9 and 10 repeat this for other source paints.
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 2: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.altValuePaint).getValue();
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 3: {
        TextPaint paint = new TextPaint();
        paint.set((TextPaint)((LazyValue) paintSource.labelPaint).getValue());
        // Smaller, letter-spaced copy of the label paint at 13 times the density.
        paint.setTextSize(13 * Resources.getSystem().getDisplayMetrics().density);
        paint.setLetterSpacing(0.1f);
        return paint;
      }

      case 4: {
        TextPaint paint = new TextPaint();
        paint.set((TextPaint)((LazyValue) paintSource.titlePaint).getValue());
        // White copy of the title paint.
        paint.setColor(Color.WHITE);
        return paint;
      }

      case 5: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.titlePaint).getValue();
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 6: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.altTitlePaint).getValue();
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 7: {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Shadow radius scales with density and is offset 1 px right and down, colored from the
        // inverted-label shadow resource; only color and shadow are set on this paint.
        paint.setShadowLayer(4
                        * Resources.getSystem().getDisplayMetrics().density,
                1,
                1,
                ((Context) paintSource.context).getColor(R.color.text_shadow_inverted_labels));
        return paint;
      }

      case 8: {
        TextPaint paint = new TextPaint();
        paint.set((TextPaint)((LazyValue) paintSource.labelPaint).getValue());
        // White copy of the label paint.
        paint.setColor(Color.WHITE);
        return paint;
      }

      case 9: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.labelPaint).getValue();
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 10: {
        TextPaint paint = new TextPaint();
        TextPaint s = (TextPaint)((LazyValue) paintSource.altLabelPaint).getValue();
        paint.set(s);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(s.getColor() == Color.BLACK ? Color.WHITE : Color.BLACK);
        return paint;
      }

      case 11: {
        TextPaint paint = new TextPaint();
        paint.set((TextPaint)((LazyValue) paintSource.labelPaint).getValue());
        // Larger bold copy of the label paint at 16 times the density.
        paint.setTextSize(16 * Resources.getSystem().getDisplayMetrics().density);
        paint.setTypeface(FontLoader.getFont((Context) paintSource.context, R.font.plex_sans_condensed_bold));
        return paint;
      }

      default: {
        // Any other type value, negative or 12 and above, falls here.
        TextPaint paint = new TextPaint();
        paint.set((TextPaint)((LazyValue) paintSource.valuePaint).getValue());
        paint.setColor(Color.WHITE);
        return paint;
      }
    }
  }
}
