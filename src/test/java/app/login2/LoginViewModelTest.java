/*
 * Runs LoginViewModel against a local test server and Firebase auth under Robolectric. It checks
 * that a sign-in with a wrong password ends in an error state and leaves nobody logged in. setUp
 * points AppConfig at the server and builds the view model from the application's API client;
 * tearDown signs out and stops the server.
 */
package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galtevia.api.exception.GalteviaLoginException;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.service.UserService;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private final StandInServer server = new StandInServer();
    private LoginViewModel viewModel;
    private UserService users;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // This is set before the view model is built from the component, so its requests go to
        // this test's server.
        AppConfig.current = new AppConfig(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        users = new UserService(app.getSharedPreferences("test", 0));
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Signing out first means each test begins without a Firebase user.
        auth.signOut();
        viewModel = new LoginViewModel(auth, ((GalteviaApplication) app).component.apiClient.get(), users, new PreferencesStore(app));
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        server.stop();
    }

    /**
     * Polls for up to 2000 rounds of 10 ms (about 20 s), idling the main looper each round so that
     * posted state updates land. It stops once a state exists and the view model is no longer
     * busy, and it returns the last state even if the time ran out.
     */
    private LoginViewState awaitResult() throws InterruptedException {
        for (int i = 0; i < 2000 && (viewModel.getState().getValue() == null || viewModel.getBusy()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getState().getValue();
    }

    @Test
    public void aWrongPasswordIsReportedAndNobodyIsLoggedIn() throws Exception {
        // The account is created first, so the later sign-in fails on the password and not on an
        // unknown email.
        viewModel.createAccount("bob@example.com", "secret1");
        awaitResult();
        // Signing out and resetting the user store after the creation means the final isLoggedIn
        // check depends only on the failed sign-in.
        FirebaseAuth.getInstance().signOut();
        users.reset();
        viewModel.signInWithEmail("bob@example.com", "wrong!!");
        LoginViewState state = awaitResult();
        assertEquals(LoginViewState.Status.ERROR, state.getStatus());
        assertEquals(GalteviaLoginException.ErrorType.WRONG_CREDENTIALS, ((GalteviaLoginException) state.getError()).getErrorType());
        assertFalse(users.isLoggedIn());
    }
}
