package unnamed;

/**
 * What a home-screen widget refresh loads its data with: the widget's spot, the spot's forecast
 * and the spot itself. A widget whose resolver or loaders are missing gets no data.
 */
public final class WidgetDataProvider {
    public final SpotKeyResolver spotKeyResolver;
    public final ForecastLoader forecastSource;
    public final SpotDataLoader spotDataSource;

    public WidgetDataProvider(SpotKeyResolver spotKeyResolver, ForecastLoader forecastSource, SpotDataLoader spotDataSource) {
        this.spotKeyResolver = spotKeyResolver;
        this.forecastSource = forecastSource;
        this.spotDataSource = spotDataSource;
    }
}
