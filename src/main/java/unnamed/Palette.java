/*
 * Holds the colours the report chart draws with as fixed int values, plus a list of colour bands
 * for the wind scale. The constructor only stores each argument in its field, so a Palette does
 * not change once it is built. The wind colour list is kept exactly as the caller hands it over.
 */
package unnamed;

import java.util.List;

/**
 * The colours of the report chart, read by ReportChartView from its attributes
 * (R.styleable.ReportChartView); windColors are the colour bands of the wind scale.
 */
public final class Palette {
    public final int gradientEndColor;
    public final int gradientStartColor;
    public final int heightSecondaryColor;
    public final int panelBorderColor;
    public final int panelBackgroundColor;
    public final int markerColor;
    public final int windSecondaryColor;
    public final int windPrimaryColor;
    public final int heightColor;
    public final int airPressureColor;
    public final int panelTextColor;
    public final int temperatureColor;
    public final int borderColor;
    public final int axisTextColor;
    public final List<Integer> windColors;

    /**
     * The parameters start with the gradient end colour and then the start colour, not the other
     * way round, so positional callers must keep this order. windColors is stored by reference.
     */
    public Palette(int gradientEndColor, int gradientStartColor, int heightSecondaryColor, int panelBorderColor,
                   int panelBackgroundColor, int markerColor, int windSecondaryColor, int windPrimaryColor,
                   int heightColor, int airPressureColor, int panelTextColor, int temperatureColor,
                   int borderColor, int axisTextColor, List<Integer> windColors) {
        this.gradientEndColor = gradientEndColor;
        this.gradientStartColor = gradientStartColor;
        this.heightSecondaryColor = heightSecondaryColor;
        this.panelBorderColor = panelBorderColor;
        this.panelBackgroundColor = panelBackgroundColor;
        this.markerColor = markerColor;
        this.windSecondaryColor = windSecondaryColor;
        this.windPrimaryColor = windPrimaryColor;
        this.heightColor = heightColor;
        this.airPressureColor = airPressureColor;
        this.panelTextColor = panelTextColor;
        this.temperatureColor = temperatureColor;
        this.borderColor = borderColor;
        this.axisTextColor = axisTextColor;
        this.windColors = windColors;
    }
}
