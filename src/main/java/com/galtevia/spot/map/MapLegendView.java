/*
 * Draws a one-row map legend: a caption cell naming the unit, then a strip for the colour stops,
 * drawn either as a smooth gradient with value labels over it or as one coloured cell per stop.
 * The fields for data type, colour stops, value range, transparency, hours and gradient mode hold
 * the current state. setDataType, setTransparency and setIsGradient change that state and call
 * rebuildLegend, which drops every child and builds the row again. Captions and labels are
 * formatted through a UnitFormatter built from the app's shared preferences.
 */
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

public final class MapLegendView extends LinearLayout {

    /** The labels' typeface, made once. */
    public static Typeface regularTypeface;

    public static final int BACKGROUND_COLOR = android.graphics.Color.rgb(102, 102, 102);

    /**
     * Bounds for the gradient's end stops; setDataType swaps in the temperature or rain bounds.
     */
    public ValueRange valueRange = MapColorScales.windBounds;

    public OverlayParameterType dataType = OverlayParameterType.WIND;

    /**
     * The fraction of each colour's alpha that withTransparency removes: at 0.6, an opaque alpha
     * of 255 becomes (int)(255 × 0.4) = 102.
     */
    public float transparency = 0.6F;
    /**
     * Hours per precipitation period, used only in the precipitation caption.
     */
    public int hours = 3;
    /**
     * Holds only stops marked visible; each one becomes a label, and their count sets the strip's
     * weight.
     */
    public ColorStop[] colorTuples;
    public final UnitFormatter weatherDataFormatter;

    /**
     * Chooses between the gradient strip and one solid cell per stop in rebuildLegend.
     */
    public boolean isGradient = true;

    public MapLegendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // requireNonNull turns a null preferences object into an immediate NullPointerException,
        // rather than a later failure inside the formatter.
        SharedPreferences sharedPreferences = Objects.requireNonNull(context.getSharedPreferences(PreferenceNames.defaultName(context), Context.MODE_PRIVATE));
        weatherDataFormatter = new UnitFormatter(context, new AppPreferences(sharedPreferences));
        // Starts with the wind stops to match the default dataType and valueRange.
        colorTuples = visibleTuples(MapColorScales.windColors);
    }

    /**
     * Builds the caption for the unit cell. Ordinal 4 gives an empty caption, and any other
     * unknown ordinal is reported and yields null.
     */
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
                UnitFormatter temperatureFormatter = weatherDataFormatter;
                if (temperatureFormatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // The label is picked by the unit's ordinal, so this array needs an entry for
                // every TemperatureUnit.
                String[] temperatureLabels = temperatureFormatter.temperatureUnits;
                if (temperatureLabels == null) {
                    ArgumentChecks.throwUninitialized("mTemperatureUnits");
                    throw null;
                }
                TemperatureUnit temperatureUnit = temperatureFormatter.temperatureUnit;
                if (temperatureUnit == null) {
                    ArgumentChecks.throwUninitialized("temperatureUnit");
                    throw null;
                }
                return temperatureLabels[temperatureUnit.ordinal()];
            // precipitation
            case 3:
                UnitFormatter precipitationFormatter = weatherDataFormatter;
                if (precipitationFormatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // A one-hour period shows just "h". With hours = 6 it shows "6h", so the caption
                // reads as the unit label followed by "/6h".
                String timespanLabel = hours == 1 ? "h" : String.format(Locale.getDefault(), "%dh", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1));
                String[] precipitationLabels = precipitationFormatter.precipitationUnits;
                if (precipitationLabels == null) {
                    ArgumentChecks.throwUninitialized("labelsPrecipitation");
                    throw null;
                }
                PrecipitationUnit precipitationUnit = precipitationFormatter.precipitationUnit;
                if (precipitationUnit != null) {
                    return precipitationLabels[precipitationUnit.ordinal()] + '/' + timespanLabel;
                }
                ArgumentChecks.throwUninitialized("precipitationUnit");
                throw null;
            case 4:
                return "";
            default:
                // An unexpected ordinal is reported through ErrorReporter, and the caption cell
                // then gets null as its text.
                ErrorReporter.reportUnexpected();
                return null;
        }
    }

    /**
     * Builds one legend cell with 12sp centred text in the given colours; weight sets its share of
     * the parent row's width.
     */
    public final TextView createTextCell(String text, float weight, int backgroundColor, int textColor) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12.0F);
        // The regular typeface is created once and cached
        Typeface regularFont = MapLegendView.regularTypeface;
        if (regularFont == null) {
            // Kept in a static field, so every legend instance shares the typeface made when the
            // first cell is built.
            regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
            MapLegendView.regularTypeface = regularFont;
        }
        textView.setTypeface(regularFont);
        textView.setGravity(17);
        textView.setTextColor(textColor);
        textView.setBackgroundColor(backgroundColor);
        // Width 0 with the given weight, so the cell's width comes from its share of the row's weight.
        ExtendedLayoutParams layoutParams = new ExtendedLayoutParams(0, -1);
        layoutParams.weight = weight;
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Filters out stops whose visible flag is false and keeps the rest in their original order;
     * input with no visible stops yields an empty array.
     */
    public static final ColorStop[] visibleTuples(ColorStop[] stops) {
        ArrayList visibleStops = new ArrayList();
        for (ColorStop colorStop : stops) {
            if (colorStop.visible) {
                visibleStops.add(colorStop);
            }
        }
        return (ColorStop[]) visibleStops.toArray(new ColorStop[0]);
    }

    // Bit 4 of the mask replaces the background color with the default 0
    public static TextView createLabelView(MapLegendView legendView, String text, float weight, int backgroundColor, int mask) {
        // Callers pass 12, which clears the background so the gradient shows through, or 8, which
        // keeps colour backgroundColor.
        return legendView.createTextCell(text, weight, (mask & 4) != 0 ? 0 : backgroundColor, legendView.getContext().getColor(R.color.map_legend_label_value));
    }

    /**
     * Scales only the alpha channel by (1 − transparency) and truncates; red, green and blue stay
     * the same. A transparency of 0 keeps the colour, and 1 makes it fully transparent.
     */
    public final int withTransparency(int color) {
        int alpha = Color.alpha(color);
        return Color.argb((int) (alpha * (1.0F - transparency)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Gives the label text for one stop, chosen by dataType ordinal in the same way as the
     * caption; ordinal 4 and unknown ordinals give null.
     */
    public final String formatValue(ColorStop colorStop) {
        String formattedValue;
        switch (dataType.ordinal()) {
            // speed-based data types
            case 0:
            case 1:
                UnitFormatter speedFormatter = weatherDataFormatter;
                if (speedFormatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                formattedValue = speedFormatter.formatSpeedValue((float) colorStop.value, false);
                break;
            // temperature, stored in Kelvin
            case 2:
                UnitFormatter temperatureFormatter = weatherDataFormatter;
                if (temperatureFormatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // Converts Kelvin to Celsius before formatting: a stop of 300 K is passed on as
                // 26.85.
                formattedValue = temperatureFormatter.formatTemperature((float) (colorStop.value - 273.15d), false);
                break;
            // precipitation, stored in millimetres
            case 3:
                UnitFormatter precipitationFormatter = weatherDataFormatter;
                if (precipitationFormatter == null) {
                    ArgumentChecks.throwUninitialized("weatherDataFormatter");
                    throw null;
                }
                // Adding 0.00001 mm nudges the value upward, so a float stored just under a
                // rounding point still formats up.
                float millimetres = ((float) colorStop.value) + 1.0E-5f;
                PrecipitationUnit precipitationUnit = precipitationFormatter.precipitationUnit;
                if (precipitationUnit != null) {
                    // Inches always get two decimals. Other units drop decimals above 1 and keep
                    // one at or below 1, so a converted 2.5 shows as "3" and 0.5 as "0.5".
                    if (precipitationUnit == PrecipitationUnit.IN) {
                        return String.format(Locale.getDefault(), "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(millimetres))}, 1));
                    }
                    return precipitationUnit.fromMM(millimetres) > 1.0f ? String.format(Locale.getDefault(), "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(millimetres))}, 1)) : String.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(precipitationUnit.fromMM(millimetres))}, 1));
                }
                ArgumentChecks.throwUninitialized("precipitationUnit");
                throw null;
            case 4:
                return null;
            default:
                ErrorReporter.reportUnexpected();
                return null;
        }
        return formattedValue;
    }

    // Inserts a midpoint stop between each pair of neighbouring stops
    public final ArrayList interpolate(ArrayList stops, ColorMapper colorMapper) {
        ArrayList withMidpoints = new ArrayList();
        int size = stops.size();
        for (int i = 0; i < size; i++) {
            withMidpoints.add(stops.get(i));
            if (i < stops.size() - 1) {
                double value = (((ColorStop) stops.get(i)).value + ((ColorStop) stops.get(i + 1)).value) / 2;
                withMidpoints.add(new ColorStop(value, withTransparency(colorMapper.map((float) value)), false));
            }
        }
        return withMidpoints;
    }

    /**
     * Ordinal 2 selects the temperature stops and bounds, 3 the rain ones, and every other ordinal
     * the wind ones; the legend is then rebuilt from the new state.
     */
    public final void setDataType(OverlayParameterType parameterType, int hours) {
        this.hours = hours;
        int ordinal = parameterType.ordinal();
        this.colorTuples = ordinal != 2 ? ordinal != 3 ? visibleTuples(MapColorScales.windColors) : visibleTuples(MapColorScales.rainColors) : visibleTuples(MapColorScales.temperatureColors);
        int rangeOrdinal = parameterType.ordinal();
        this.valueRange = rangeOrdinal != 2 ? rangeOrdinal != 3 ? MapColorScales.windBounds : MapColorScales.rainBounds : MapColorScales.temperatureBounds;
        this.dataType = parameterType;
        setVisibility(getVisibility());
        rebuildLegend();
    }

    public final void rebuildLegend() {
        ColorStop[] tuples = this.colorTuples;
        if (tuples == null) {
            ArgumentChecks.throwUninitialized("colorTuples");
            throw null;
        }
        float stopCount = tuples.length;
        setOrientation(0);
        // The weight sum is the stop count plus 1, so the caption takes one share and the strip
        // takes the rest; with 8 visible stops, the caption gets 1/9 of the width.
        setWeightSum(stopCount + 1.0F);
        setBackgroundColor(BACKGROUND_COLOR);
        removeAllViews();
        addView(createTextCell(getUnitCaption(), 1.0F, getContext().getColor(R.color.map_legend_background), getContext().getColor(R.color.map_legend_label_unit)));
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ExtendedLayoutParams layoutParams = new ExtendedLayoutParams(0, -1);
        layoutParams.weight = stopCount;
        relativeLayout.setLayoutParams(layoutParams);
        LinearLayout row = new LinearLayout(getContext(), null);
        row.setOrientation(0);
        row.setWeightSum(stopCount);
        row.setLayoutParams(new ExtendedLayoutParams(-1, -1));
        if (this.isGradient) {
            LongSparseArray colorMapperCache = TileLayerFactory.colorMapperCache;
            // This one mapper supplies the colours for every midpoint and for the min and max end
            // stops.
            ColorMapper forType = TileLayerFactory.forType(this.dataType, false);
            double min = this.valueRange.min;
            double max = this.valueRange.max;
            ColorStop[] gradientTuples = this.colorTuples;
            if (gradientTuples != null) {
                ArrayList transparentStops = new ArrayList(gradientTuples.length);
                for (ColorStop colorStop : gradientTuples) {
                    transparentStops.add(new ColorStop(colorStop.value, withTransparency(colorStop.color), colorStop.visible));
                }
                ArrayList gradientStops = new ArrayList(interpolate(transparentStops, forType));
                int minColor = withTransparency(forType.map((float) min));
                int maxColor = withTransparency(forType.map((float) max));
                // End stops at the range bounds stretch the gradient from min to max, beyond the
                // first and last visible stops.
                gradientStops.add(0, new ColorStop(min, minColor, false));
                gradientStops.add(new ColorStop(max, maxColor, false));
                // Three more midpoint passes smooth the gradient: 5 visible stops give 9 after the
                // first pass, 11 with the ends, then 21, 41 and 81 colours. GradientDrawable
                // spaces these colours evenly along the width, not by their values.
                for (int i = 0; i < 3; i++) {
                    gradientStops = new ArrayList(interpolate(gradientStops, forType));
                }
                ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(gradientStops, 10));
                Iterator it = gradientStops.iterator();
                while (it.hasNext()) {
                    colors.add(Integer.valueOf(((ColorStop) it.next()).color));
                }
                int[] gradientColors = CollectionsKt.toIntArray(colors);
                View linearContainer = new LinearLayout(getContext(), null);
                linearContainer.setLayoutParams(new ExtendedLayoutParams(-1, -1));
                linearContainer.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors));
                relativeLayout.addView(linearContainer);
                ColorStop[] labelTuples = this.colorTuples;
                if (labelTuples != null) {
                    ArrayList labels = new ArrayList(labelTuples.length);
                    for (ColorStop colorStop : labelTuples) {
                        labels.add(formatValue(colorStop));
                    }
                    // Each distinct label is weighted by how many stops share it
                    Iterator labelIterator = CollectionsKt.distinct(labels).iterator();
                    while (labelIterator.hasNext()) {
                        String label = (String) labelIterator.next();
                        int labelWeight;
                        if (labels.isEmpty()) {
                            labelWeight = 0;
                        } else {
                            Iterator sameLabelIterator = labels.iterator();
                            labelWeight = 0;
                            while (sameLabelIterator.hasNext()) {
                                // The weights add up to the stop count, matching the row's weight
                                // sum: labels 0, 0, 5, 10 give the "0" cell weight 2 and the
                                // others weight 1 each.
                                if (ArgumentChecks.areEqual((String) sameLabelIterator.next(), label) && (labelWeight = labelWeight + 1) < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        row.addView(createLabelView(this, label, labelWeight, 0, 12));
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
            ColorStop[] discreteTuples = this.colorTuples;
            if (discreteTuples != null) {
                // Each visible stop gets its own cell of weight 1, filled with its colour after
                // transparency, so the cells fill the row's weight sum exactly.
                for (ColorStop colorStop : discreteTuples) {
                    int color = withTransparency(colorStop.color);
                    row.addView(createLabelView(this, formatValue(colorStop), 1.0F, color, 8));
                }
            } else {
                ArgumentChecks.throwUninitialized("colorTuples");
                throw null;
            }
        }
        // The row is added after the gradient container, so the labels draw over the gradient
        // inside the RelativeLayout.
        relativeLayout.addView(row);
        addView(relativeLayout);
    }

    public final void setTransparency(float transparency) {
        // Values outside 0 to 1, NaN and the current value are all ignored, so none of them
        // triggers a rebuild.
        if (0.0d <= transparency && transparency <= 1.0d && transparency != this.transparency) {
            this.transparency = transparency;
            rebuildLegend();
        }
    }

    public final void setIsGradient(boolean isGradient) {
        // Rebuilds only when the mode actually changes.
        if (this.isGradient != isGradient) {
            this.isGradient = isGradient;
            rebuildLegend();
        }
    }
}
