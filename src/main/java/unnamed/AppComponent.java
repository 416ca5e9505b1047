package unnamed;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * The app's component (written by hand, no annotation processing): one provider per service, each made
 * once and kept ({@link DoubleCheck}), and the inject methods that fill a screen's {@code @Inject}
 * fields. The names of the providers are the ones the callers use.
 */
public final class AppComponent {

    public final Application application;
    public final Provider<Application> applicationProvider;

    public AppComponent(Application application) {
        this.application = application;
        this.applicationProvider = single(() -> application);
        injection.AppComponents.current = this;
    }

    static <T> Provider<T> single(Provider<T> factory) {
        return DoubleCheck.provider(factory);
    }
}
