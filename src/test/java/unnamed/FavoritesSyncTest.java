package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserState;
import com.galtevia.favorites.FavoritesStore;
import com.galtevia.preferences.data.JSONSettingsAdapter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The favorites and settings sync of a signed-in user against the stand-in server, between two devices. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSyncTest {
    private final StandInServer server = new StandInServer();
    private ApiClient client;
    /**
     * Read only through the suppliers passed to each manager, so reassigning it changes the user
     * for any manager built or run afterwards, as noSyncWithoutASignedInUser does.
     */
    private UserState user;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        client = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component.apiClient.get();
        // The trampoline scheduler runs the post on this thread, so blockingGet returns the
        // server's answer; the new user's id is read from its payload.
        HttpResponse created = (HttpResponse) client.post("v2/users/", "{\"f_uid\" : \"u1\"}", Schedulers.trampoline()).blockingGet().getData();
        String id = new JSONObject(created.getBody()).getJSONObject("payload").getString("id");
        user = new UserState(new UserId(id, 3, "u1"), true, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each device keeps SyncManager's own state in a preferences file named after it plus "_sync",
     * so two names never share that state even though they share the user.
     */
    private SyncManager device(String name, FavoritesStore store) {
        Context context = RuntimeEnvironment.getApplication();
        return new SyncManager(new FavoritesRequest(client, "v2/users/%s/favorites/", () -> user), store,
                new ExpiryTimestamp(client), context.getSharedPreferences(name + "_sync", 0), () -> user);
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s at most), until the state leaves SYNCING; on
     * a timeout it returns SYNCING and the caller's assertion fails.
     */
    private static SyncState sync(SyncManager manager) throws InterruptedException {
        manager.sync();
        // the sync answers on the main thread
        for (int i = 0; i < 1000 && manager.syncState.getValue() == SyncState.SYNCING; i++) {
            Thread.sleep(10);
            // The answer is posted to the main looper, so without idling it here the posted result
            // would never run and the loop would only time out.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return manager.syncState.getValue();
    }

    @Test
    public void favoritesOfOneDeviceReachTheOther() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FavoritesStore phone = new FavoritesStore(context.getSharedPreferences("phone", 0));
        phone.add("3001");
        phone.add("4001");
        // The phone has local favorites and the server has none yet, so the expected outcome is a
        // push.
        assertEquals(SyncState.SYNCED_PUSH, sync(device("phone", phone)));

        // the tablet's own (older, unsynced) list loses against the server's: it takes the phone's list
        FavoritesStore tablet = new FavoritesStore(context.getSharedPreferences("tablet", 0));
        SyncManager tabletSync = device("tablet", tablet);
        assertEquals(SyncState.SYNCED_UPDATED, sync(tabletSync));
        // The tablet receives the list in the order the phone added it.
        assertEquals(Arrays.asList("3001", "4001"), tablet.getAll());

        // nothing changed since: the tablet only compares checksums
        assertEquals(SyncState.SYNCED, sync(tabletSync));
    }

    @Test
    public void theTakenListKeepsTheTimeOfItsLastChange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FavoritesStore phone = new FavoritesStore(context.getSharedPreferences("phone_time", 0));
        phone.add("3001");
        assertEquals(SyncState.SYNCED_PUSH, sync(device("phone_time", phone)));

        FavoritesStore tablet = new FavoritesStore(context.getSharedPreferences("tablet_time", 0));
        assertEquals(SyncState.SYNCED_UPDATED, sync(device("tablet_time", tablet)));
        // the time travels in whole seconds
        assertEquals(phone.getSyncResult().timestamp / 1000 * 1000, tablet.getSyncResult().timestamp);
    }

    @Test
    public void settingsOfOneDeviceReachTheOther() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences phone = new AppPreferences(context.getSharedPreferences("phone_settings", 0));
        // A stored unit value plus a change time make the phone's settings both different from the
        // tablet's and newer.
        phone.preferences.edit().putString("preference_key_wind_speed_unit_new", "2").apply();
        phone.setSyncSettingsChangedAt(System.currentTimeMillis());
        AppPreferences tablet = new AppPreferences(context.getSharedPreferences("tablet_settings", 0));
        // Precondition: the two devices start with different settings, so the final equality
        // proves the sync moved them.
        assertNotEquals(new JSONSettingsAdapter(phone).getSettings(), new JSONSettingsAdapter(tablet).getSettings());

        assertEquals(SyncState.SYNCED_PUSH, sync(settings("phone", phone)));
        assertEquals(SyncState.SYNCED_UPDATED, sync(settings("tablet", tablet)));
        assertEquals(new JSONSettingsAdapter(phone).getSettings(), new JSONSettingsAdapter(tablet).getSettings());
    }

    /**
     * The "_settings_sync" suffix keeps the sync state of settings apart from the favorites state
     * of the same name.
     */
    private SyncManager settings(String name, AppPreferences preferences) {
        return new SyncManager(new SettingsSyncRequest(client, "v2/users/%s/settings/", () -> user), new SettingsSyncSource(preferences),
                new ExpiryTimestamp(client), RuntimeEnvironment.getApplication().getSharedPreferences(name + "_settings_sync", 0), () -> user);
    }

    @Test
    public void aSyncCalledWhileOneRunsLetsThatOneEnd() throws Exception {
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication().getSharedPreferences("twice", 0));
        store.add("3001");
        SyncManager manager = device("twice", store);
        // This first sync is still running when the helper calls sync again; the expected
        // SYNCED_PUSH shows the second call lets the first one finish.
        manager.sync();
        assertEquals(SyncState.SYNCED_PUSH, sync(manager));
    }

    @Test
    public void noSyncWithoutASignedInUser() {
        // With an invalid user the manager must stop before any request.
        user = UserState.getInvalid();
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication().getSharedPreferences("none", 0));
        SyncManager manager = device("none", store);
        manager.sync();
        // The state is read without idling the looper, so the no-user outcome is expected to be
        // set synchronously inside sync.
        assertEquals(SyncState.NO_SYNC_DUE_TO_NO_USER, manager.syncState.getValue());
        assertEquals(1, server.received().size()); // the user's creation only
    }
}
