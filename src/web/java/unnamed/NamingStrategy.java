package unnamed;

import com.galtevia.data.Spot;
import com.galtevia.forecast.FragmentSpotForecastList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function0;

/**
 * The forecast list page's forecast load (kind 18; the built FragmentSpotForecastList): the spot's forecast of
 * the page's model, delivered on the main thread (see LoadingResults).
 */
public final class NamingStrategy implements Function0<Object> {

    public final FragmentSpotForecastList fragment;

    public final Spot spot;

    public final byte kind;

    public NamingStrategy(FragmentSpotForecastList fragment, Spot spot, byte kind) {
        this.fragment = fragment;
        this.spot = spot;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return fragment.getForecastService().loadForecast(spot, fragment.getForecastModel()).observeOn(AndroidSchedulers.mainThread());
    }
}
