package com.galtevia.spot.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.units.PrecipitationUnit;
import com.galtevia.units.TemperatureUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import unnamed.AppPreferences;
import unnamed.ArgumentChecks;
import unnamed.ColorMapper;
import unnamed.ColorStop;
import unnamed.ErrorReporter;
import unnamed.ExtendedLayoutParams;
import com.galtevia.forecast.map.data.OverlayParameterType;
import unnamed.MapColorScales;
import unnamed.PreferenceNames;
import unnamed.TileLayerFactory;
import unnamed.UnitFormatter;
import unnamed.ValueRange;

/**
 * Horizontal legend: a unit caption cell with weight 1, then a block weighted by the number of
 * visible stops.
 */
public final class MapLegendView extends LinearLayout {

    /** The labels' typeface, made once. */
    public static Typeface regularTypeface;

    public static final int BACKGROUND_COLOR = android.graphics.Color.rgb(102, 102, 102);

    public ValueRange valueRange = MapColorScales.windBounds;

    public OverlayParameterType dataType = OverlayParameterType.WIND;

    /**
     * Fraction removed from each colour's alpha; 0.6 keeps 40 percent of it.
     */
    public float transparency = 0.6F;
    /**
     * Only read by the precipitation caption.
     */
    public int hours = 3;
    public ColorStop[] colorTuples;
    public final UnitFormatter weatherDataFormatter;

    public boolean isGradient = true;

    public MapLegendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SharedPreferences sharedPreferences = Objects.requireNonNull(context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE));
        UnitFormatter formatter = new UnitFormatter(context, new AppPreferences(sharedPreferences));
        weatherDataFormatter = formatter;
        // Only visible stops are kept, so the stop count here may be smaller than the source
        // table.
        colorTuples = visibleTuples(MapColorScales.windColors);
    }

    private final String getUnitCaption() {
        // Branches go by enum ordinal, so reordering OverlayParameterType changes which caption is
        // shown.
        switch (dataType.ordinal()) {
            // speed-based data types
            case 0:
            case 1:
                UnitFormatter formatter = weatherDataFormatter;
                if (formatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                return formatter.getSpeedUnitLabel(true);
            // temperature
            case 2:
                UnitFormatter formatter2 = weatherDataFormatter;
                if (formatter2 == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                String[] strArr = formatter2.temperatureUnits;
                if (strArr == null) {
                    ArgumentChecks.throwUninitialized("mTemperatureUnits");
                    throw null;
                }
                TemperatureUnit temperatureUnit = formatter2.temperatureUnit;
                if (temperatureUnit == null) {
                    ArgumentChecks.throwUninitialized("temperatureUnit");
                    throw null;
                }
                // The label array must be in the same order as the TemperatureUnit constants.
                return strArr[temperatureUnit.ordinal()];
            // precipitation
            case 3:
                UnitFormatter formatter3 = weatherDataFormatter;
                if (formatter3 == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // One hour gives "h", otherwise for example 3 gives "3h", so the caption reads
                // unit + "/3h".
                String timespanLabel = hours == 1 ? "h" : String.format(Locale.getDefault(), "%dh", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
                String[] strArr2 = formatter3.precipitationUnits;
                if (strArr2 == null) {
                    ArgumentChecks.throwUninitialized("labelsPrecipitation");
                    throw null;
                }
                PrecipitationUnit precipitationUnit = formatter3.precipitationUnit;
                if (precipitationUnit != null) {
                    return strArr2[precipitationUnit.ordinal()] + '/' + timespanLabel;
                }
                ArgumentChecks.throwUninitialized("precipitationUnit");
                throw null;
            // This type has no unit, so the caption cell is left empty.
            case 4:
                return "";
            default:
                ErrorReporter.reportUnexpected();
                return null;
        }
    }

    public final TextView createTextCell(String str, float f, int i, int i2) {
        TextView textView = new TextView(getContext());
        textView.setText(str);
        textView.setTextSize(12.0F);
        // The regular typeface is created once and cached
        Typeface regularFont = MapLegendView.regularTypeface;
        // Shared static cache; the first call creates the typeface.
        if (regularFont == null) {
            regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
            MapLegendView.regularTypeface = regularFont;
        }
        textView.setTypeface(regularFont);
        // 17 is Gravity.CENTER.
        textView.setGravity(17);
        textView.setTextColor(i2);
        textView.setBackgroundColor(i);
        // Width 0 with weight f, so the cell's width comes from its share of the row's weight.
        ExtendedLayoutParams layoutParams = new ExtendedLayoutParams(0, -1);
        layoutParams.weight = f;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Keeps the input order; an empty input or one with no visible stops gives an empty array.
     */
    public static final ColorStop[] visibleTuples(ColorStop[] stops) {
        ArrayList arrayList = new ArrayList();
        for (ColorStop colorStop : stops) {
            if (colorStop.visible) {
                arrayList.add(colorStop);
            }
        }
        return (ColorStop[]) arrayList.toArray(new ColorStop[0]);
    }

    // Bit 4 of the mask replaces the background color with the default 0
    public static TextView createLabelView(MapLegendView view, String str, float f, int i, int mask) {
        // Callers pass 12, which clears the background so the gradient shows through, or 8, which
        // keeps colour i.
        return view.createTextCell(str, f, (mask & 4) != 0 ? 0 : i, view.getContext().getColor(R.color.map_legend_label_value));
    }

    public final int withTransparency(int i) {
        int alpha = Color.alpha(i);
        // The product is truncated; alpha 200 at transparency 0.5 gives 100.
        return Color.argb((int) (alpha * (1.0F - transparency)), Color.red(i), Color.green(i), Color.blue(i));
    }

    public final String formatValue(ColorStop colorStop) {
        String formatTemperature;
        switch (dataType.ordinal()) {
            // speed-based data types
            case 0:
            case 1:
                UnitFormatter formatter2 = weatherDataFormatter;
                if (formatter2 == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                formatTemperature = formatter2.formatSpeedValue((float) colorStop.value, false);
                break;
            // temperature, stored in Kelvin
            case 2:
                UnitFormatter formatter3 = weatherDataFormatter;
                if (formatter3 == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // Converted to Celsius before formatting; 293.15 becomes 20.
                formatTemperature = formatter3.formatTemperature((float) (colorStop.value - 273.15d), false);
                break;
            // precipitation, stored in millimetres
            case 3:
                UnitFormatter formatter4 = weatherDataFormatter;
                if (formatter4 == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // The small offset pushes values that land just below a rounding boundary after
                // the float cast up to the next digit.
                float f = ((float) colorStop.value) + 1.0E-5f;
                PrecipitationUnit precipitationUnit = formatter4.precipitationUnit;
                if (precipitationUnit != null) {
                    // Inches always show two decimals; other units show none above 1 and one
                    // decimal at or below 1, so 2.5 gives "3" and 0.5 gives "0.5".
                    if (precipitationUnit == PrecipitationUnit.IN) {
                        String format = String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(f))}, 1));
                        return format;
                    }
                    String format2 = precipitationUnit.fromMM(f) > 1.0f ? String.format(Locale.getDefault(), "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(f))}, 1)) : String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(f))}, 1));
                    return format2;
                }
                ArgumentChecks.throwUninitialized("precipitationUnit");
                throw null;
            // Unlike the caption, which is empty for this type, the value here is null.
            case 4:
                return null;
            default:
                ErrorReporter.reportUnexpected();
                return null;
        }
        return formatTemperature;
    }

    // Inserts a midpoint stop between each pair of neighbouring stops
    public final ArrayList interpolate(ArrayList arrayList, ColorMapper colorMapper) {
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(arrayList.get(i));
            // The last stop has no right neighbour, so no midpoint follows it.
            if (i < arrayList.size() - 1) {
                double d = 2;
                double value = (((ColorStop) arrayList.get(i)).value + ((ColorStop) arrayList.get(i + 1)).value) / d;
                arrayList2.add(new ColorStop(value, withTransparency(colorMapper.map((float) value)), false));
            }
        }
        return arrayList2;
    }

    public final void setDataType(OverlayParameterType norteVioSetting, int i) {
        this.hours = i;
        int ordinal = norteVioSetting.ordinal();
        // Ordinal 2 selects temperature, 3 precipitation, and every other type the default wind
        // stops and bounds.
        this.colorTuples = ordinal != 2 ? ordinal != 3 ? visibleTuples(MapColorScales.windColors) : visibleTuples(MapColorScales.rainColors) : visibleTuples(MapColorScales.temperatureColors);
        int ordinal2 = norteVioSetting.ordinal();
        this.valueRange = ordinal2 != 2 ? ordinal2 != 3 ? MapColorScales.windBounds : MapColorScales.rainBounds : MapColorScales.temperatureBounds;
        this.dataType = norteVioSetting;
        setVisibility(getVisibility());
        rebuildLegend();
    }

    /**
     * Removes and rebuilds every child, so each setter that changes state calls this.
     */
    public final void rebuildLegend() {
        ColorStop[] colorStopArr = this.colorTuples;
        if (colorStopArr == null) {
            ArgumentChecks.throwUninitialized("colorTuples");
            throw null;
        }
        // With 8 stops weightSum is 9, so the caption takes 1/9 of the width.
        float length = colorStopArr.length;
        setOrientation(0);
        setWeightSum(length + 1.0F);
        setBackgroundColor(BACKGROUND_COLOR);
        removeAllViews();
        addView(createTextCell(getUnitCaption(), 1.0F, getContext().getColor(R.color.map_legend_background), getContext().getColor(R.color.map_legend_label_unit)));
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ExtendedLayoutParams layoutParams = new ExtendedLayoutParams(0, -1);
        layoutParams.weight = length;
        relativeLayout.setLayoutParams(layoutParams);
        LinearLayout row = new LinearLayout(getContext(), null);
        row.setOrientation(0);
        row.setWeightSum(length);
        row.setLayoutParams(new ExtendedLayoutParams(-1, -1));
        if (this.isGradient) {
            LongSparseArray colorMapperCache = TileLayerFactory.colorMapperCache;
            ColorMapper forType = TileLayerFactory.forType(this.dataType, false);
            // Gradient mode: the stops get transparency and are interpolated once, min and max are
            // added as ends, then three more interpolation rounds follow.
            double d = this.valueRange.min;
            double d2 = this.valueRange.max;
            ColorStop[] colorStopArr2 = this.colorTuples;
            if (colorStopArr2 != null) {
                ArrayList arrayList2 = new ArrayList(colorStopArr2.length);
                for (ColorStop colorStop : colorStopArr2) {
                    arrayList2.add(new ColorStop(colorStop.value, withTransparency(colorStop.color), colorStop.visible));
                }
                ArrayList interpolate = interpolate(arrayList2, forType);
                ArrayList arrayList3 = new ArrayList(interpolate);
                int withTransparency = withTransparency(forType.map((float) d));
                int withTransparency2 = withTransparency(forType.map((float) d2));
                // The ends come from valueRange whatever the stop values are, so the list stays
                // ordered only if min ≤ first stop and max ≥ last.
                arrayList3.add(0, new ColorStop(d, withTransparency, false));
                arrayList3.add(new ColorStop(d2, withTransparency2, false));
                // Each round turns m stops into 2m−1. With 5 stops: 9, then 11 with the ends, then
                // 21, 41 and 81 colours.
                for (int i = 0; i < 3; i++) {
                    ArrayList interpolate2 = interpolate(arrayList3, forType);
                    arrayList3 = new ArrayList(interpolate2);
                }
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it = arrayList3.iterator();
                while (it.hasNext()) {
                    arrayList4.add(Integer.valueOf(((ColorStop) it.next()).color));
                }
                int[] intArray = CollectionsKt.toIntArray(arrayList4);
                View linearContainer = new LinearLayout(getContext(), null);
                linearContainer.setLayoutParams(new ExtendedLayoutParams(-1, -1));
                // GradientDrawable spaces the colours evenly, so positions follow the stop index,
                // not the stop value.
                linearContainer.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray));
                relativeLayout.addView(linearContainer);
                ColorStop[] colorStopArr3 = this.colorTuples;
                if (colorStopArr3 != null) {
                    ArrayList arrayList5 = new ArrayList(colorStopArr3.length);
                    for (ColorStop colorStop2 : colorStopArr3) {
                        arrayList5.add(formatValue(colorStop2));
                    }
                    // Each distinct label is weighted by how many stops share it
                    Iterator it2 = CollectionsKt.distinct(arrayList5).iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        int i2;
                        // Stops that format to the same text share one label. "0", "0", "5" gives
                        // "0" a weight of 2 and "5" a weight of 1, and the weights sum to the stop
                        // count, matching the row's weightSum.
                        if (arrayList5.isEmpty()) {
                            i2 = 0;
                        } else {
                            Iterator it3 = arrayList5.iterator();
                            i2 = 0;
                            while (it3.hasNext()) {
                                if (ArgumentChecks.areEqual((String) it3.next(), str) && (i2 = i2 + 1) < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        row.addView(createLabelView(this, str, i2, 0, 12));
                    }
                } else {
                    ArgumentChecks.throwUninitialized("colorTuples");
                    throw null;
                }
            } else {
                ArgumentChecks.throwUninitialized("colorTuples");
                throw null;
            }
        } else {
            // Discrete mode: one cell of weight 1 per stop, filled with that stop's colour.
            ColorStop[] colorStopArr4 = this.colorTuples;
            if (colorStopArr4 != null) {
                for (ColorStop colorStop3 : colorStopArr4) {
                    int color = withTransparency(colorStop3.color);
                    row.addView(createLabelView(this, formatValue(colorStop3), 1.0F, color, 8));
                }
            } else {
                ArgumentChecks.throwUninitialized("colorTuples");
                throw null;
            }
        }
        relativeLayout.addView(row);
        addView(relativeLayout);
    }

    public final void setTransparency(float f) {
        // Values outside 0..1 or equal to the current one are ignored and do not trigger a
        // rebuild.
        if (0.0d <= f && f <= 1.0d && f != this.transparency) {
            this.transparency = f;
            rebuildLegend();
        }
    }

    public final void setIsGradient(boolean z) {
        // This does nothing when the mode is unchanged.
        if (this.isGradient != z) {
            this.isGradient = z;
            rebuildLegend();
        }
    }
}
