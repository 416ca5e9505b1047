package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

import com.galtevia.api.OkHttpApiClient;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.Cache;

/**
 * The app's component (written by hand, no annotation processing): one provider per service, each made
 * once and kept ({@link DoubleCheck}), and the inject methods that fill a screen's {@code @Inject}
 * fields. The names of the providers are the ones the callers use.
 */
public final class AppComponent {

    public final Application application;
    public final Provider<Application> applicationProvider;
    public final Provider<NetworkMonitor> networkMonitor;
    /** The backend client; its base URL is AppConfig's setting. */
    public final Provider<ApiClient> apiClient;

    public AppComponent(Application application) {
        this.application = application;
        this.applicationProvider = single(() -> application);
        this.networkMonitor = single(() -> new NetworkMonitor(application));
        this.apiClient = single(() -> new OkHttpApiClient(
                application.getApplicationInfo().loadLabel(application.getPackageManager()).toString(),
                versionName(application),
                "",
                new Cache(new File(application.getCacheDir(), "api"), 20L * 1024 * 1024),
                networkMonitor.get(),
                null,
                com.galtevia.app.GalteviaApplication.isDebugBuild));
        injection.AppComponents.current = this;
    }

    static String versionName(Application application) {
        try {
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static <T> Provider<T> single(Provider<T> factory) {
        return DoubleCheck.provider(factory);
    }
}
