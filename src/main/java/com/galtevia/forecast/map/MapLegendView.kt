/*
 * Builds a horizontal map legend: a unit caption cell on the left, then either a smooth color
 * gradient with value labels over it, or one colored label per palette entry. The constructor only
 * loads the wind palette, and no child views exist until rebuild runs. setParameter swaps the
 * palette, value range and caption state; setIsGradient and setTransparency change one setting.
 * Each of them then calls rebuild, which throws away every child view and recreates the legend
 * from the current fields, so any field a setter touches must be assigned before rebuild.
 */
package com.galtevia.forecast.map

import formatting.ColorTuple
import formatting.TypefaceCache
import formatting.ValueRange
import formatting.ValueRangePresets
import formatting.WeatherDataFormatter
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.studioeleven.galtevia.R
import com.galtevia.units.PrecipitationUnit
import preferences.PreferencesStore
import java.util.Locale
import util.StringUtils
import settings.PreferencesNames
import colors.ColorScale
import colors.ColorScaleCache
import colors.PrecipitationColorPalette
import colors.TemperatureColorPalette
import colors.WindColorPalette
import overlay.WeatherParameter

class MapLegendView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    private var valueRange: ValueRange = ValueRangePresets.WIND

    /**
     * Holds only the enabled entries of the current palette. Its size n sets the layout weights in
     * rebuild.
     */
    private lateinit var colorTuples: Array<ColorTuple>

    private val weatherDataFormatter: WeatherDataFormatter

    private var parameter = WeatherParameter.WIND
    /**
     * This is the fraction of each color's alpha that withAlpha removes. setTransparency accepts
     * only values from 0 to 1.
     */
    private var transparency = 0.6f
    /**
     * This is read only when building the precipitation caption.
     */
    private var horizonHours = 3
    private var gradient = true

    /**
     * For precipitation with horizonHours 3, the caption is the long precipitation unit label,
     * then "/", then "3h". With 1 hour the suffix is just "h". Humidity has no caption.
     */
    private fun getUnitCaption(): String {
        return when (parameter) {
            WeatherParameter.WIND, WeatherParameter.GUST -> {
                weatherDataFormatter.windUnit(true)
            }
            WeatherParameter.TEMPERATURE -> {
                // The label is picked by the unit enum's ordinal, so the mTemperatureUnits array
                // must follow the enum's order.
                weatherDataFormatter.mTemperatureUnits[weatherDataFormatter.temperatureUnit.ordinal]
            }
            WeatherParameter.PRECIPITATION -> {
                val hoursString = if (horizonHours == 1) "h" else String.format(
                    Locale.getDefault(), "%dh",
                    horizonHours
                )
                StringUtils.combine(
                    weatherDataFormatter.labelsPrecipitationLong[weatherDataFormatter.precipitationUnit.ordinal],
                    "/",
                    hoursString
                )
            }
            WeatherParameter.HUMIDITY -> {
                ""
            }
        }
    }

    init {
        val preferencesStore =
            PreferencesStore(context.getSharedPreferences(PreferencesNames.getPreferencesName(context), Context.MODE_PRIVATE))
        weatherDataFormatter = WeatherDataFormatter(context, preferencesStore)

        colorTuples = WindColorPalette.tuples.filterEnabled()
    }

    /**
     * Keeps the RGB channels and scales alpha by (1 - transparency), truncating toward zero. For
     * example, alpha 255 with transparency 0.5 gives 127.
     */
    fun withAlpha(color: Int) : Int {
        val alpha = (Color.alpha(color) * (1 - transparency)).toInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Inserts a midpoint tuple between each adjacent pair. Its color comes from the palette at the
     * midpoint value, passed through withAlpha, and it is marked disabled. Values 0 and 10 become
     * 0, 5, 10, so m tuples become 2m - 1. An empty or single-element list comes back with the
     * same contents.
     */
    fun interpolate(tuples: ArrayList<ColorTuple>, palette: ColorScale): ArrayList<ColorTuple> {
        val newTuples = ArrayList<ColorTuple>()
        for (i in tuples.indices) {
            newTuples.add(tuples[i])
            if (i < tuples.size - 1) {
                val value = (tuples[i].value + tuples[i + 1].value) / 2
                val c = palette.colorAt(value.toFloat())
                newTuples.add(ColorTuple(value, withAlpha(c), false))
            }
        }
        return newTuples
    }

    fun formatValue(tuple: ColorTuple): String? {
        return when (parameter) {
            WeatherParameter.WIND, WeatherParameter.GUST -> {
                weatherDataFormatter.formatWindSpeed(tuple.value.toFloat(), false)
            }
            WeatherParameter.TEMPERATURE -> {
                // Tuple values are treated as kelvin here. For example, 293.15 is passed to the
                // formatter as 20.0.
                val temp = (tuple.value - 273.15).toFloat()
                weatherDataFormatter.formatTemperature(temp, false)
            }
            WeatherParameter.PRECIPITATION -> {
                val mm = tuple.value.toFloat()
                val precipitationUnit: PrecipitationUnit = weatherDataFormatter.precipitationUnit
                // A NaN value gives an empty label. Inches always show two decimals. Other units
                // drop the decimals above 1 (4.0 gives "4") and keep one decimal otherwise (0.5
                // gives "0.5").
                if (mm.isNaN()) {
                    ""
                } else if (precipitationUnit === PrecipitationUnit.IN) {
                    String.format(Locale.getDefault(), "%.2f", precipitationUnit.fromMM(mm + 0.00001f))
                } else {
                    val valueInUnit: Float = precipitationUnit.fromMM(mm + 0.00001f)
                    if (valueInUnit > 1) {
                        String.format(Locale.getDefault(), "%.0f", valueInUnit)
                    } else {
                        String.format(Locale.getDefault(), "%.1f", valueInUnit)
                    }
                }
            }
            WeatherParameter.HUMIDITY -> {
                // Returning null leaves the label text empty.
                null
            }
        }
    }

    fun rebuild() {
        val n = colorTuples.size

        orientation = HORIZONTAL
        // The caption gets weight 1 and the gradient area gets weight n. With 8 tuples, the
        // caption takes 1/9 of the width.
        weightSum = n + 1f
        setBackgroundColor(LEGEND_BACKGROUND_COLOR)

        // Clearing first stops repeated rebuilds from stacking duplicate views.
        removeAllViews()

        // Unit
        val unitLabel = createTextView(
            getUnitCaption(), 1f,
            context.getColor(R.color.map_button_background),
            context.getColor(R.color.map_legend_label_unit)
        )

        addView(unitLabel)

        // Color gradient

        val relativeLayout = RelativeLayout(context)
        relativeLayout.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = n.toFloat()
        }

        // Value labels layout

        val labelsLayout = LinearLayoutCompat(context, null)
        labelsLayout.orientation = HORIZONTAL
        // Each enabled tuple owns one equal share of the label row.
        labelsLayout.weightSum = n.toFloat()
        labelsLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        if (gradient) {
            // Draw gradient

            val colorScale = ColorScaleCache.get(parameter, false)

            val min: Double = valueRange.min
            val max: Double = valueRange.max
            val legendColors = colorTuples
                .map { t -> ColorTuple(t.value, withAlpha(t.color), t.enabled) }
                .toMutableList()

            // The alpha-adjusted palette stops get midpoints, then the value-range end stops, then
            // three more interpolation passes. The stop count grows as 2n+1, 4n+1, 8n+1, 16n+1, so
            // 5 tuples give 81 colors. GradientDrawable spaces these colors evenly, whatever their
            // values.
            var q = interpolate(ArrayList(legendColors), colorScale)
            // The end stops take their colors from the color scale at the range limits, not from
            // the palette tuples.
            val minTuple = ColorTuple(min, withAlpha(colorScale.colorAt(min.toFloat())), false)
            val maxTuple = ColorTuple(max, withAlpha(colorScale.colorAt(max.toFloat())), false)

            q.add(0, minTuple)
            q.add(maxTuple)

            for (l in 0..2) {
                q = interpolate(ArrayList(q), colorScale)
            }

            val legend = LinearLayoutCompat(context,null).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
                background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, q.map { t -> t.color }.toIntArray()
                )
            }
            relativeLayout.addView(legend)

            // Value labels, each weighted by how many color tuples share it
            val labels = colorTuples.map { t -> formatValue(t) }
            labels.distinct().forEach {
                labelsLayout.addView(
                    createValueLabel(this, it, labels.count { s -> s == it }.toFloat())
                )
            }
        } else {
            // One colored label per color tuple
            colorTuples.forEach {
                labelsLayout.addView(
                    createValueLabel(
                        this, formatValue(it),
                        1f, withAlpha(it.color)
                    )
                )
            }
        }

        // The labels are stacked on top of the gradient inside the same RelativeLayout.
        relativeLayout.addView(labelsLayout)
        addView(relativeLayout)
    }

    fun setParameter(newParameter: WeatherParameter, newHorizonHours: Int) {
        horizonHours = newHorizonHours
        // Humidity reuses the wind palette and range. parameter is assigned after both lookups but
        // before rebuild, which reads it.
        colorTuples = when (newParameter) {
            WeatherParameter.WIND -> WindColorPalette.tuples.filterEnabled()
            WeatherParameter.GUST -> WindColorPalette.tuples.filterEnabled()
            WeatherParameter.TEMPERATURE -> TemperatureColorPalette.tuples.filterEnabled()
            WeatherParameter.PRECIPITATION -> PrecipitationColorPalette.tuples.filterEnabled()
            WeatherParameter.HUMIDITY -> WindColorPalette.tuples.filterEnabled()
        }
        valueRange = when (newParameter) {
            WeatherParameter.WIND -> ValueRangePresets.WIND
            WeatherParameter.GUST -> ValueRangePresets.WIND
            WeatherParameter.TEMPERATURE -> ValueRangePresets.TEMPERATURE
            WeatherParameter.PRECIPITATION -> ValueRangePresets.PRECIPITATION
            WeatherParameter.HUMIDITY -> ValueRangePresets.WIND
        }
        parameter = newParameter

        setVisibility(visibility)
        rebuild()
    }

    /**
     * Rebuilds only when the flag actually changes.
     */
    fun setIsGradient(isGradient: Boolean) {
        if (gradient != isGradient) {
            gradient = isGradient
            rebuild()
        }
    }

    fun setTransparency(newTransparency: Float) {
        // NaN fails both comparisons, so NaN and out-of-range values are ignored without a
        // rebuild.
        if (!(0.0 <= newTransparency.toDouble() && newTransparency.toDouble() <= 1.0)) {
            return
        }
        if (newTransparency == transparency) {
            return
        }
        transparency = newTransparency
        rebuild()
    }

    /**
     * Width 0 plus a weight lets the parent's weightSum decide the width. The typeface is created
     * once and then shared through TypefaceCache.
     */
    fun createTextView(text: String?, weight: Float, backgroundColor: Int, textColor: Int): TextView {
        return TextView(context).apply {
            setText(text)
            setTextSize(TEXT_SIZE)
            if (TypefaceCache.typeface == null) {
                TypefaceCache.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
            typeface = TypefaceCache.typeface
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setBackgroundColor(backgroundColor)
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply { this.weight = weight }
        }
    }

    companion object {

        private const val TEXT_SIZE = 12f
        @JvmField
        val LEGEND_BACKGROUND_COLOR = Color.rgb(102, 102, 102)

        /**
         * The default background 0 is fully transparent, so in gradient mode the gradient shows
         * through the labels.
         */
        @Suppress("SameParameterValue")
        private fun createValueLabel(view: MapLegendView, text: String?, weight: Float,
                                     backgroundColor: Int = 0
        ): TextView {
            return view.createTextView(text, weight, backgroundColor, view.context.getColor(R.color.map_legend_label_value))
        }
    }
}

/**
 * Returns a new array with the enabled tuples in their original order, leaving the source
 * untouched. It is empty when no tuple is enabled.
 */
fun Array<ColorTuple>.filterEnabled(): Array<ColorTuple> {
    val filtered = mutableListOf<ColorTuple>()
    this.forEach {
        if (it.enabled) filtered.add(it)
    }
    return filtered.toTypedArray()
}
