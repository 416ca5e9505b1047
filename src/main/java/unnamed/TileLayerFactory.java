package unnamed;

import android.graphics.Color;
import android.util.LongSparseArray;

import com.galtevia.forecast.map.data.OverlayParameterType;

/**
 * The colour scales of the overlay parameters, one mapper per parameter and fineness, made once:
 * temperature (kelvin), rain (mm) and otherwise wind (knots), from {@link MapColorScales}.
 */
public final class TileLayerFactory {
    /** Mappers made so far, by parameter ordinal (times two, plus one when coarse). */
    public static final LongSparseArray<ColorMapper> colorMapperCache = new LongSparseArray<>();

    private TileLayerFactory() {
    }

    public static ColorMapper forType(OverlayParameterType type, boolean coarse) {
        long key = type.ordinal() * 2L + (coarse ? 1 : 0);
        synchronized (colorMapperCache) {
            ColorMapper mapper = colorMapperCache.get(key);
            if (mapper == null) {
                ColorStop[] stops = type == OverlayParameterType.TEMPERATURE ? MapColorScales.temperatureColors
                        : type == OverlayParameterType.RAIN ? MapColorScales.rainColors : MapColorScales.windColors;
                mapper = coarse ? value -> stepColor(stops, value) : value -> blendColor(stops, value);
                colorMapperCache.put(key, mapper);
            }
            return mapper;
        }
    }

    /** The colour of the last stop at or below the value (the first stop below the scale). */
    static int stepColor(ColorStop[] stops, float value) {
        int color = stops[0].color;
        for (ColorStop stop : stops) {
            if (stop.value > value) break;
            color = stop.color;
        }
        return color;
    }

    /** The colour between the two stops around the value, blended by its place between them. */
    static int blendColor(ColorStop[] stops, float value) {
        if (Float.isNaN(value)) return 0;
        if (value <= stops[0].value) return stops[0].color;
        for (int i = 1; i < stops.length; i++) {
            if (value <= stops[i].value) {
                ColorStop a = stops[i - 1];
                ColorStop b = stops[i];
                float f = (float) ((value - a.value) / (b.value - a.value));
                return Color.argb(mix(Color.alpha(a.color), Color.alpha(b.color), f), mix(Color.red(a.color), Color.red(b.color), f),
                        mix(Color.green(a.color), Color.green(b.color), f), mix(Color.blue(a.color), Color.blue(b.color), f));
            }
        }
        return stops[stops.length - 1].color;
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
