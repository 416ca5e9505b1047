package unnamed;

import com.galtevia.data.Spot;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function0;

/**
 * The older forecast page's forecast load (kind 18): the spot's forecast of the page's model, delivered on
 * the main thread (see LoadingResults).
 */
public final class NamingStrategy implements Function0<Object> {

    public final SpotForecastFragment fragment;

    public final Spot spot;

    public final byte kind;

    public NamingStrategy(SpotForecastFragment fragment, Spot spot, byte kind) {
        this.fragment = fragment;
        this.spot = spot;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.getForecastApi().loadForecast(spot, fragment.forecastModel).observeOn(AndroidSchedulers.mainThread());
    }
}
