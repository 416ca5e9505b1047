/*
 * Checks the application's API client against a local test server under Robolectric. A 429 with a
 * retry-after blocks repeat requests until it is cleared. An image request reaches the server. A
 * 401 carrying code #40120 becomes GalteviaClientOutdatedException, which ErrorDialogs shows as
 * the update dialog. Each test points AppConfig at a freshly started server before taking the
 * client from the application's component.
 */
package com.galtevia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galtevia.R;
import com.galtevia.api.exception.GalteviaClientOutdatedException;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaTooManyRequestsException;
import com.galtevia.app.GalteviaApplication;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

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
import unnamed.AppConfig;
import unnamed.ErrorDialogs;

/** The app's API client, as its component makes it, against the stand-in server: the error rules the screens rest on. */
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

    @Test
    public void retryAfterBlocksTheRepeat() {
        // Arranges one 429 for this spot with a 60 second retry-after. The test finishes well
        // within that time, so only clearRetryAfter can lift the block.
        server.failNext("v2/spots/3002", 429, null, 60);
        // Trampoline runs the work on the calling thread, and awaitDone still bounds the wait at
        // 10 seconds.
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(GalteviaTooManyRequestsException.class);
        // the server would answer now; the client does not ask it until Retry-After has passed
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(GalteviaTooManyRequestsException.class);
        // Clearing the stored retry-after lets the third request through; without it, this request
        // would keep failing for the rest of the 60 seconds.
        client.clearRetryAfter();
        client.get("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors();
    }

    @Test
    public void anImageNotYetCachedIsFetched() {
        client.getImage("v2/spots/3002/", Schedulers.trampoline()).test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors();
        // The recorded requests read as method and path, so a match shows the image was asked for
        // from the server.
        assertTrue(server.received().toString(), server.received().stream().anyMatch(r -> r.startsWith("GET v2/spots/3002")));
    }

    @Test
    public void outdatedClientCodeMapsToItsException() {
        server.failNext("v2/spots/3003", 401, "#40120", 0);
        // onErrorReturn turns the failure into the emitted value, so blockingGet returns the
        // exception instead of throwing it.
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
