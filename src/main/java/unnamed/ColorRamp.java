/*
 * Maps float values to ARGB colors using a lookup table built once from the shared temperature
 * stops. Each lookup computes (value - MIN_VALUE) * scale, rounds it and clamps it to the table.
 * Fine tables hold twenty entries per unit of value; coarse tables hold one.
 */
package unnamed;

import android.graphics.Color;

public final class ColorRamp implements ColorScale {
    public static final ColorStop[] stops;
    public static final int LUT_SIZE_FINE;
    public static final int LUT_SIZE_COARSE;
    public static final float MIN_VALUE;

    static {
        stops = ColorPalettes.temperatureColors;
        // The cast truncates the span before multiplying, so a span of 40 gives 40*20+1 = 801
        // entries.
        LUT_SIZE_FINE = (int) (stops[stops.length - 1].value - stops[0].value) * 20 + 1;
        LUT_SIZE_COARSE = (int) (stops[stops.length - 1].value - stops[0].value) + 1;
        MIN_VALUE = (float) stops[0].value;
    }
    public final int[] colors;
    public final float scale;

    public ColorRamp(boolean coarse) {
        if (coarse) {
            colors = new ColorLookupTable(stops, LUT_SIZE_COARSE, (byte) 0).colors;
            scale = 1.0f;
        } else {
            colors = new ColorLookupTable(stops, LUT_SIZE_FINE, (byte) 1).colors;
            scale = 20.0f;
        }
    }

    @Override
    public final int colorFor(DataPoint point) {
        if (point.valid) {
            float f = point.value;
            float scaled = (f - MIN_VALUE) * scale;
            // Rounds half away from zero.
            int round = (int) (scaled < 0.0f ? scaled - 0.5f : scaled + 0.5f);
            int[] table = colors;
            // With MIN_VALUE 0, fine scale and value 2.03: 40.6 rounds to 41. Values outside the
            // table's range get the first or last color.
            return table[SetUtils.clamp(round, 0, table.length - 1)];
        }
        return 0;
    }

    @Override
    public final int colorAt(float f) {
        // NaN returns 0 instead of being clamped to an end color.
        if (Float.isNaN(f)) {
            return 0;
        }
        int[] table = colors;
        float scaled = (f - MIN_VALUE) * scale;
        int color = table[SetUtils.clamp((int) (scaled < 0.0f ? scaled - 0.5f : scaled + 0.5f), 0, table.length - 1)];
        // Swaps the red and blue channels.
        return Color.argb(Color.alpha(color), Color.blue(color), Color.green(color), Color.red(color));
    }
}
