package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.PastReportsData;
import com.galtevia.data.WeatherData;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.rxjava3.observers.TestObserver;
import standin.StandInServer;

/** The past reports of the report page, from the app's component against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpotReportServiceTest {
    private final StandInServer server = new StandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private PastReportsData reports(String spotId, long since) throws Exception {
        TestObserver<com.galtevia.data.ApiResult> observer =
                ((GalteviaApplication) RuntimeEnvironment.getApplication()).component.spotReportServiceProvider.get()
                        .getReports(spotId, since).test();
        // the answer is delivered on the main thread
        for (int i = 0; i < 400 && observer.values().isEmpty(); i++) {
            observer.await(50, TimeUnit.MILLISECONDS);
            ShadowLooper.idleMainLooper();
        }
        return (PastReportsData) observer.values().get(0).getData();
    }

    @Test
    public void reportsSinceATimeAndNoneForASpotWithoutReports() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        long since = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2);
        PastReportsData torbole = reports("3001", since);
        // every 10 minutes from the start of the span on
        assertTrue(torbole.getPastReports().size() >= 12);
        for (WeatherData report : torbole.getPastReports()) {
            assertTrue(report.getDateUTC() >= since - TimeUnit.MINUTES.toMillis(10));
            assertFalse(Float.isNaN(report.getWindSpeed()));
        }
        assertEquals(0, reports("3002", 0L).getPastReports().size());
    }
}
