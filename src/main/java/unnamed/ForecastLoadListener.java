package unnamed;

/** A page that shows more once the spot's forecast has loaded: it registers its state on the binder given. */
public interface ForecastLoadListener {

    void onForecastLoaded(ViewStateBinder forecastLoadingDetails);
}
