package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.IntercardinalDirection;
import com.galtevia.data.alertconfig.AlertConfig;
import com.galtevia.data.alertconfig.WindFCAlertConfigContent;
import com.galtevia.service.UserService;
import com.galtevia.windalertconfig.AlertTestUsers;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.observers.TestObserver;
import standin.StandInServer;

/** The user's alert configs written and read through AlertConfigApi against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlertConfigApiTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<AlertConfig> list(AlertConfigApi api) throws Exception {
        TestObserver<ApiResult> observer = api.fetchAll(true, false).test();
        AlertTestUsers.await(() -> !observer.values().isEmpty());
        return (List<AlertConfig>) observer.values().get(0).getData();
    }

    @Test
    public void createListUpdateAndDeleteAConfig() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        UserService users = AlertTestUsers.signUp(app, component, "alerts@example.com");
        AlertConfigApi api = new AlertConfigApi(component.apiClient.get(), users);

        AlertConfig config = new AlertConfig(-1, "3001", 2, true, 0, ForecastModel.SFC);
        WindFCAlertConfigContent wind = new WindFCAlertConfigContent();
        wind.setWindspeedFrom(12);
        wind.setWindspeedTo(25);
        wind.setDirections(EnumSet.of(IntercardinalDirection.S, IntercardinalDirection.SW));
        config.setAlertConfigContent(wind);
        config.getAlertConfigOptions().setIncludeDays(Set.of(5, 6));
        int id = (Integer) api.create(config).blockingGet().getData();
        assertTrue(id >= 0);

        AlertConfig read = list(api).get(0);
        assertEquals(id, read.getId());
        assertEquals(ForecastModel.SFC, read.getSource());
        assertEquals(wind, read.getAlertConfigContent());
        assertEquals(Set.of(5, 6), read.getAlertConfigOptions().getIncludeDays());

        read.setActive(false);
        assertEquals(Boolean.TRUE, api.update(read).blockingGet().getData());
        assertFalse(list(api).get(0).getActive());

        assertEquals(Boolean.TRUE, api.delete(id).blockingGet().getData());
        assertTrue(list(api).isEmpty());
    }

    @Test
    public void withoutAUserNothingIsSent() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        UserService users = component.userStateServiceProvider.get();
        users.reset();
        AlertConfigApi api = new AlertConfigApi(component.apiClient.get(), users);
        assertTrue(api.fetchAll(false, false).blockingGet().getException() instanceof GalteviaNoUserException);
        assertTrue(server.received().isEmpty());
    }
}
