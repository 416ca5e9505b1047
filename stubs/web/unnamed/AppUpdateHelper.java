package unnamed;

import android.content.Context;

/** The app's flexible update helper as DispatchingClickListener kind 12 reads it: the update service, the context, unregistering the install listener. */
public final class AppUpdateHelper {
    public final AppUpdateService updateService;
    public final Context context;

    public AppUpdateHelper(Context context, AppUpdateService updateService) {
        this.context = context;
        this.updateService = updateService;
    }

    public void unregisterListener(InstallStateListener listener) {
        updateService.manager.unregisterListener(listener);
    }
}
