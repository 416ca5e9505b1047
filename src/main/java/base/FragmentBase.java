package base;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.service.UserService;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.SyncManager;

/** The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment). */
public abstract class FragmentBase extends app.base.BaseFragment {
    /** Cleared by the screens themselves when they pause. */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    public final TimeSource timeSource = System::currentTimeMillis;

    private AppComponent component() {
        return requireApp().component;
    }

    public GalteviaApplication requireApp() {
        return (GalteviaApplication) requireContext().getApplicationContext();
    }

    /** The hosting activity, null while detached. */
    public GalteviaBaseActivity getActivityHolder() {
        return baseActivity();
    }

    public GalteviaBaseActivity requireActivityHolder() {
        return (GalteviaBaseActivity) requireActivity();
    }

    /** The signed-in backend user. */
    public UserService getPremiumService() {
        return component().userStateServiceProvider.get();
    }

    /** The app's settings, the alerts' mute time among them. */
    public AppPreferences getKeyValueStore() {
        return (AppPreferences) getPreferences();
    }

    /** The sync of the signed-in user's settings with the backend (the alerts' mute time is a setting). */
    public SyncManager getSyncService() {
        return component().settingsSyncServiceProvider.get();
    }
}
