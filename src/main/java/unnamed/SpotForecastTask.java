/*
 * Deferred task for the spot forecast list fragment that returns a reactive source chosen by the
 * kind byte. Kind 0 fetches the forecast for the spot and the fragment's forecast model, delays it
 * by 100, and observes it on the main scheduler. Any other kind yields weather warnings: fetched
 * from the API when the preference is on, or an immediate empty result when it is off. Each
 * required fragment dependency that is still unset raises Kotlin's uninitialized-property
 * exception.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.spot.FragmentSpotForecastList;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public final class SpotForecastTask implements Function0 {
	public final FragmentSpotForecastList fragment;
	public final byte kind;
	public final Spot spot;

	public SpotForecastTask(FragmentSpotForecastList fragment, Spot spot, byte b) {
		this.kind = b;
		this.fragment = fragment;
		this.spot = spot;
	}

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		Spot spot = this.spot;
		FragmentSpotForecastList fragment = this.fragment;
		switch (kind) {
			
			case 0: {
				ForecastService forecastService = fragment.forecastService;
				if(forecastService == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("forecastService");
					throw null;
				}
				ForecastModel forecastModel = fragment.forecastModel;
				if(forecastModel == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("forecastModel");
					throw null;
				}

				return forecastService.getForecast(spot, forecastModel).delay(100L).observeOn(UiSchedulers.main());
			}
			default: {
				ImageSingle mappedStream;
				// The preference defaults to false, so a missing key takes the offline empty
				// branch.
				if(((AppPreferences) fragment.getPreferences()).preferences.getBoolean("preference_key_weatherwarning_enabled", false)) {
					WeatherWarningApi weatherWarningApi = fragment.weatherWarningAPI;
					if(weatherWarningApi == null) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("weatherWarningAPI");
						throw null;
					}
					
					Object[] formatArgs = new Object[2];
					formatArgs[0] = spot.getSpotId();
					Set supportedLanguages = LanguageProvider.SUPPORTED_LANGUAGES;
					formatArgs[1] = LanguageProvider.getLanguage();
					// Builds a relative request path with a fixed locale. For example, spot 42
					// with language en gives v2/weatherwarnings/?spot_id=42&lang=en.
					String format = String.format(Locale.US, "v2/weatherwarnings/?spot_id=%s&lang=%s", Arrays.copyOf(formatArgs, formatArgs.length));
					
					ResponseConverter converter = weatherWarningApi.converter;
					ApiClient client = weatherWarningApi.client;
					ResponseType responseType = ResponseTypes.WEATHER_WARNINGS;
					// The raw GET response for the weather-warning type is converted, then wrapped
					// so it is observed on the main scheduler and exposed as a single.
					ObservableWrapper apiResultObservable = converter.convert(client.get(format, responseType));
					Scheduler2 scheduler = UiSchedulers.main();
					mappedStream = new MappedStream(apiResultObservable, scheduler, (byte) 0).asSingle();
				}
				else {
					// With warnings turned off no request is made, and a single already holding a
					// result with an empty warning list and no error is returned.
					ApiResultFactory apiResultFactory = ApiResult.Companion;
					ApiTimeData timeData = new ApiTimeData(7, 0L, 0L);
					WeatherWarningAPIResult weatherWarningApiResult = new WeatherWarningAPIResult(EmptyItems.INSTANCE, null);

					mappedStream = ImageSingle.of(new ApiResult<>(timeData, weatherWarningApiResult, null));
				}
				return mappedStream;
			}
		}
	}
}
