/*
 * Checks, under Robolectric, that AlertConfigApi refuses to send anything while no user is signed
 * in. The app's config points at a local StandInServer and the user service is reset. The test
 * then expects fetchAll to fail with GalteviaNoUserException and the server's request log to stay
 * empty.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galtevia.api.exception.GalteviaNoUserException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.service.UserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** AlertConfigApi's own check: without a signed-in user it sends nothing (the alerts screens' jobs are in windalertconfig). */
@RunWith(RobolectricTestRunner.class)
public class AlertConfigApiTest {
    private final StandInServer server = new StandInServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = ((GalteviaApplication) app).component;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutAUserNothingIsSent() throws Exception {
        server.start(0);
        // Set after start, so the config carries the running server's base URL.
        AppConfig.current = new AppConfig(server.baseUrl());
        UserService users = component.userStateServiceProvider.get();
        // reset leaves no signed-in user, which is the precondition that both assertions below
        // rely on.
        users.reset();
        AlertConfigApi api = new AlertConfigApi(component.apiClient.get(), users);
        assertTrue(api.fetchAll(false, false).blockingGet().getException() instanceof GalteviaNoUserException);
        // received() lists what reached the server, so an empty list shows the user check comes
        // before any request.
        assertTrue(server.received().isEmpty());
    }
}
