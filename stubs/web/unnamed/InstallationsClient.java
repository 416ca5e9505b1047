package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import java.io.File;

/**
 * Stand-in for Firebase Installations as firebase-messaging's internals reach it: token and id go
 * to the real FirebaseInstallations of the app; idCache is the file where it keeps the installation
 * id (deleted to make a new id on FID_ALREADY_USED).
 */
public final class InstallationsClient implements InstallationsSource {
    /** The persisted installation entry of one Firebase app. */
    public static final class IdCache {
        private final File file;

        public IdCache(File file) {
            this.file = file;
        }

        public File cacheFile() {
            return file;
        }
    }

    public final FirebaseInstallations installations;
    public final IdCache idCache;

    public InstallationsClient(FirebaseApp app) {
        this.installations = FirebaseInstallations.getInstance(app);
        this.idCache = new IdCache(new File(app.getApplicationContext().getFilesDir(), "PersistedInstallation." + app.getPersistenceKey() + ".json"));
    }

    @Override
    public Task<TokenResult> fetchAuthToken() {
        return installations.getToken(false).continueWith(task -> new TokenResult(task.getResult().getToken()));
    }

    @Override
    public Task<String> fetchId() {
        return installations.getId();
    }
}
