package unnamed;

import com.galtevia.app.GalteviaApplication;
import com.google.firebase.FirebaseApp;

/** The app's remote settings read by key: the built RemoteConfigService of the running app. */
public final class RemoteSettings {
    private RemoteSettings() {
    }

    public static String getString(String key) {
        return GalteviaApplication.appComponent(FirebaseApp.getInstance().getApplicationContext())
                .remoteConfigServiceProvider.get().getString(key);
    }
}
