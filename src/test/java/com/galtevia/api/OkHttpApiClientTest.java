package com.galtevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galtevia.api.data.AutoCompleteSearchResult;
import com.galtevia.R;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaTooManyRequestsException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.CurrentConditions;
import com.galtevia.data.ForecastData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.MapTemplateResultV3;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.Spot;
import com.galtevia.data.Position;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.data.WebcamInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import unnamed.ApiClient;
import unnamed.AppComponent;
import unnamed.AppConfig;
import unnamed.ErrorDialogs;
import unnamed.ReportSource;
import unnamed.ResponseParser;

/** The app's API client, as its component makes it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpApiClientTest {
    private final StandInServer server = new StandInServer();
    private ApiClient client;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        client = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component.apiClient.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JSONObject body(Single<ApiResult> call) throws Exception {
        ApiResult result = call.blockingGet();
        assertTrue(result.getApiTimeData().isFromApi());
        return new JSONObject(((HttpResponse) result.getData()).getBody());
    }

    /** Waits for the one answer, which comes on the main thread. */
    private static Object onMain(Observable<?> call) throws InterruptedException {
        TestObserver<?> observer = call.test();
        for (int i = 0; i < 2000 && observer.values().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((ApiResult) observer.values().get(0)).getData();
    }

    @Test
    public void readsASpotAndItsForecast() throws InterruptedException {
        AppComponent component = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component;
        Spot spot = (Spot) onMain(component.spotServiceProvider.get().loadSpot("3001"));
        assertEquals("Torbole", spot.getName());
        assertTrue(spot.getFeatures().getHasSuperForecast());
        ForecastData forecast = (ForecastData) onMain(component.forecastApiProvider.get().loadForecast(spot, ForecastModel.SFC));
        assertTrue(forecast.getForecasts().size() >= 48);
    }

    @Test
    public void searchesByName() {
        AutoCompleteSearchResult found = (AutoCompleteSearchResult) new ResponseParser((byte) 8)
                .parse(client.getUncached("v2/search/autocomplete?q=west", Schedulers.trampoline())).blockingGet().getData();
        assertEquals("Westerland", found.getSpots().get(0).getName());
    }

    @Test
    public void servicesOfTheComponentAnswerFromTheServer() throws InterruptedException {
        AppComponent component = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component;
        MapTemplateResultV3 templates = (MapTemplateResultV3) ((ApiResult) component.templatesApiProvider.get().getTemplates().blockingGet()).getData();
        assertTrue(templates.getTemplates().get(ContentType.WEBCAMS).getTilesURLTemplate().startsWith(server.baseUrl()));
        Map<String, CurrentConditions> bySpot = (Map<String, CurrentConditions>) onMain(component.currentConditionsProvider.get()
                .getCurrentConditionsBatch(Arrays.asList("3001", "4002"), ReportSource.APP).toObservable());
        assertEquals(Arrays.asList("3001", "4002"), new ArrayList<>(bySpot.keySet()));
        assertTrue(bySpot.get("4002").getWeatherData().getWindSpeed() > 0);
        WeatherWarningAPIResult warnings = component.weatherWarningServiceProvider.get().fetchWarnings("4001").blockingGet().getData();
        assertEquals("Gale warning", warnings.getCategories().get(0).getWeatherWarnings().get(0).getHeadline());
        List<WebcamInfo> webcams = (List<WebcamInfo>) component.webcamsServiceProvider.get().getWebcams(new Position(54.91, 8.30)).blockingGet().getData();
        assertEquals(Arrays.asList("Westerland beach"), webcams.stream().map(WebcamInfo::getName).collect(Collectors.toList()));
    }

    @Test
    public void writesFavoritesThenReadsThem() throws Exception {
        String userId = body(client.post("v2/users/", "{\"f_uid\" : \"u1\"}", Schedulers.trampoline()))
                .getJSONObject("payload").getString("id");
        String path = "v2/users/" + userId + "/favorites/";
        body(client.put(path, "{\"favorites\": [\"4001\", \"3002\"], \"sync_checksum\": \"\"}", Schedulers.trampoline()));
        assertEquals("[\"4001\",\"3002\"]",
                body(client.getUncached(path, Schedulers.trampoline())).getJSONObject("payload").getJSONArray("favorites").toString());
    }

    @Test
    public void retryAfterBlocksTheRepeat() {
        server.failNext("v2/spots/3002", 429, null, 60);
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(GalteviaTooManyRequestsException.class);
        // the server would answer now; the client does not ask it until Retry-After has passed
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(GalteviaTooManyRequestsException.class);
        client.clearRetryAfter();
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors();
    }

    @Test
    public void outdatedClientCodeMapsToItsException() {
        server.failNext("v2/spots/3003", 401, "#40120", 0);
        Object error = client.get("v2/spots/3003/", Schedulers.trampoline()).map(r -> (Object) r).onErrorReturn(e -> e).blockingGet();
        assertTrue(error instanceof GalteviaClientOutdatedException);
        // the screen shows it as the "update the app" dialog with a store button
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ErrorDialogs.showErrorDialog(activity, (GalteviaException) error);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_client_too_old_problem),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Play Store", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
