package unnamed;

import android.view.View;

/** Stand-in for the ads SDK's native ad view binder: binds the ad to the container the app attached. */
public interface ViewSink {
    void bind(View adContainer);
}
