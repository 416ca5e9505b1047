/*
 * Builds one of three chart setups, chosen by the type byte, and draws the plot background behind
 * them. The constructor sets up the border paint and computes value ranges from the forecast list.
 * It then registers label, axis, marker and series layers and a panel with the ChartRenderer base.
 * Each series layer is given the same Range object as its matching label or wind layer, so the
 * axis labels and the plotted lines share one scale. Type 1 builds two series in the height
 * colours, type 2 builds two series on one wind range, and every other type builds air pressure
 * and temperature series. drawBackground later reads the same type to decide whether a gradient
 * fill goes under the two border lines.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherData;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.SpeedUnit;
import com.galtevia.units.TemperatureUnit;

import java.util.List;
import java.util.Objects;

public final class ChartBackgroundRenderer extends ChartRenderer {

    /**
     * Border stroke used by both drawBackground branches. Every constructor branch gives it the
     * border colour, antialiasing and a width of 2 × display density, for example 6 px at density
     * 3.
     */
    public final Paint linePaint;
    /**
     * Chooses both the layers built in the constructor and the background style. Types 1 and 2
     * have their own constructor branches, and 0 or any other value takes the default branch. In
     * drawBackground, though, 0 is grouped with 1 for the gradient.
     */
    public final byte type;

    /**
     * In the type 1 and default branches windDataSource is cast to AppPreferences to read the
     * user's units, so for those types it must be one; type 2 passes it uncast to the wind layer.
     */
    public ChartBackgroundRenderer(Context context, Palette palette, WindDataSource windDataSource,
                                   List<WeatherData> forecasts, Spot spot, UnitFormatter unitFormatter, byte type) {
        super(palette);
        this.type = type;
        switch(type) {
            case 1: {
                this.linePaint = new Paint();
                this.linePaint.setColor(palette.borderColor);
                this.linePaint.setStyle(Paint.Style.STROKE);
                this.linePaint.setStrokeWidth(2.0f * (Resources.getSystem().getDisplayMetrics().density));
                this.linePaint.setAntiAlias(true);
                HeightUnit heightUnit = ((AppPreferences)windDataSource).getHeightUnit();
                // The unit's ordinal indexes this label array, so the resource must list its
                // labels in the enum's declaration order; requireNonNull then fails at once on a
                // null entry.
                String[] array = context.getResources().getStringArray(R.array.height_unit_label);
                ReportValue unitConverter = new ReportValue(heightUnit, ((byte)0));
                ReportValue valueMapper = new ReportValue(null, ((byte)3));
                // Each range is computed over all forecasts with its own mapper, so the two series
                // get separate vertical scales.
                Range range = SeriesFactory.rangeOf(forecasts, unitConverter, false);
                Range range1 = SeriesFactory.rangeOf(forecasts, valueMapper, false);
                this.addLayer(new ChartLabelLayer(context, palette, range, ((String)Objects.requireNonNull(array[heightUnit.ordinal()])), palette.heightColor, false, 0));
                this.addLayer(new ChartLabelLayer(context, palette, range1, "", palette.heightSecondaryColor, true, 0));
                this.addLayer(new ChartAxisLayer(context, forecasts, new ReportValue(null, ((byte)7))));
                this.addLayer(new ChartMarkerLayer(context, palette, forecasts, spot));
                // Series are added after the layers, and each reuses the exact Range object its
                // label layer received.
                this.addSeries(new ChartSeriesLayer(forecasts, unitConverter, range, palette.heightColor));
                this.addSeries(new ChartSeriesLayer(forecasts, valueMapper, range1, palette.heightSecondaryColor));
                // The panel takes the spot's time zone and the large-display flag from resources.
                // The formatter byte differs by branch: 0 here, 1 in the wind branch and 2 in the
                // default branch.
                this.panel = new ChartPanel(context, palette, forecasts, spot.getTimeZone(), context.getResources().getBoolean(R.bool.is_large_display), new ChartFormatter(unitFormatter, context, ((byte)0)));
                break;
            }
            case 2: {
                // The wind range is built by hand instead of through SeriesFactory.rangeOf. It is
                // reset with 0.0f first, and then every non-null value of both wind fields is
                // included, so one scale covers both series.
                Range windRange = new Range(((byte)1));
                windRange.reset(0.0f);
                for(WeatherData forecastHour: forecasts) {
                    Number windSpeed = ReportValue.value(forecastHour.getWindSpeed());
                    Number windGust = ReportValue.value(forecastHour.getGustsSpeed());
                    if(windSpeed != null) {
                        windRange.include(windSpeed.floatValue());
                    }
                    if(windGust != null) {
                        windRange.include(windGust.floatValue());
                    }
                }
                // extend the upper bound to at least the next Beaufort step
                int i = (int)SpeedUnit.BEAUFORT.fromKnots(windRange.max);
                windRange.include(Math.max(SpeedUnit.Companion.getMinimumKnots(((float)(i + 1))), windRange.max + 1.0f));
                // The wind layer gets the same windRange as both series below, so its scale
                // matches theirs.
                this.addLayer(new ChartWindLayer(context, palette, windDataSource, windRange));
                this.addLayer(new ChartMarkerLayer(context, palette, forecasts, spot));
                this.addLayer(new ChartAxisLayer(context, forecasts, new ReportValue(null, ((byte)6))));
                this.addSeries(new ChartSeriesLayer(forecasts, new ReportValue(null, ((byte)4)), windRange, palette.windPrimaryColor));
                this.addSeries(new ChartSeriesLayer(forecasts, new ReportValue(null, ((byte)5)), windRange, palette.windSecondaryColor));
                this.panel = new ChartPanel(context, palette, forecasts, spot.getTimeZone(), context.getResources().getBoolean(R.bool.is_large_display), new ChartFormatter(unitFormatter, context, ((byte)1)));
                this.linePaint = new Paint();
                this.linePaint.setColor(palette.borderColor);
                this.linePaint.setStyle(Paint.Style.STROKE);
                this.linePaint.setStrokeWidth(2.0f * (Resources.getSystem().getDisplayMetrics().density));
                this.linePaint.setAntiAlias(true);
                break;
            }
            default: {
                this.linePaint = new Paint();
                this.linePaint.setColor(palette.borderColor);
                this.linePaint.setStyle(Paint.Style.STROKE);
                this.linePaint.setStrokeWidth(2.0f * (Resources.getSystem().getDisplayMetrics().density));
                this.linePaint.setAntiAlias(true);
                TemperatureUnit temperatureUnit = ((AppPreferences)windDataSource).getTemperatureUnit();
                AirPressureUnit airPressureUnit = ((AppPreferences)windDataSource).getAirPressureUnit();
                String[] array1 = context.getResources().getStringArray(R.array.temperature_unit_label);
                String[] array2 = context.getResources().getStringArray(R.array.air_pressure_unit_label);
                ReportValue dispatchLambda = new ReportValue(airPressureUnit, ((byte)2));
                // Pressure in INHG is the only case that passes true to rangeOf and 2 as the label
                // layer's last argument; other pressure units pass false and 0.
                boolean z = airPressureUnit == AirPressureUnit.INHG;
                Range range2 = SeriesFactory.rangeOf(forecasts, dispatchLambda, z);
                ReportValue dispatchLambda1 = new ReportValue(temperatureUnit, ((byte)1));
                Range range3 = SeriesFactory.rangeOf(forecasts, dispatchLambda1, false);
                // Both unit labels are looked up by enum ordinal, so each label array must follow
                // its enum's order.
                this.addLayer(new ChartLabelLayer(context, palette, range2, ((String)Objects.requireNonNull(array2[airPressureUnit.ordinal()])), palette.airPressureColor, true, z ? 2 : 0));
                this.addLayer(new ChartLabelLayer(context, palette, range3, ((String)Objects.requireNonNull(array1[temperatureUnit.ordinal()])), palette.temperatureColor, false, 0));
                this.addLayer(new ChartMarkerLayer(context, palette, forecasts, spot));
                this.addSeries(new ChartSeriesLayer(forecasts, dispatchLambda, range2, palette.airPressureColor));
                this.addSeries(new ChartSeriesLayer(forecasts, dispatchLambda1, range3, palette.temperatureColor));
                this.panel = new ChartPanel(context, palette, forecasts, spot.getTimeZone(), context.getResources().getBoolean(R.bool.is_large_display), new ChartFormatter(unitFormatter, context, ((byte)2)));
                break;
            }
        }
    }

    @Override
    public final void drawBackground(Canvas canvas, RectF rectF) {
        byte b = this.type;
        Palette palette = this.palette;
        switch(b) {
            case 0: 
            case 1: {
                // The gradient runs from rectF.bottom (start colour) to rectF.top (end colour) at
                // x 0, so colour changes only vertically. REPEAT has no visible effect because the
                // filled rectangle spans exactly the gradient's extent.
                LinearGradient linearGradient0 = new LinearGradient(0.0f, rectF.bottom, 0.0f, rectF.top, palette.gradientStartColor, palette.gradientEndColor, Shader.TileMode.REPEAT);
                Paint paint = new Paint();
                paint.setShader(linearGradient0);
                canvas.drawRect(rectF, paint);
                // The lines are stroked after the fill so they sit on top of it. Each stroke is
                // centred on its edge, so half of its width falls outside rectF.
                canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, this.linePaint);
                float f = rectF.bottom;
                canvas.drawLine(rectF.left, f, rectF.right, f, this.linePaint);
                break;
            }
            default: {
                // The other types skip the fill and draw only the same two edge lines.
                canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.top, this.linePaint);
                float f1 = rectF.bottom;
                canvas.drawLine(rectF.left, f1, rectF.right, f1, this.linePaint);
                break;
            }
        }
    }
}
