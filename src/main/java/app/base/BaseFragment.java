package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;


import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.network.NetworkMonitor;
import billing.PaymentServiceImpl;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.service.AppOpeningsStats;
import com.galtevia.service.DefaultPaymentAuthorizationService;
import com.galtevia.service.RemoteConfigService;
import com.galtevia.service.SignedInUserService;
import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.HintService;
import unnamed.SyncManager;
import unnamed.WindDataSource;

/**
 * The base of the main version's screens: the title, the hosting activity, and the subscriptions a
 * screen holds while it is resumed ({@link #resumeDisposables}, cleared on pause) or started
 * ({@link #disposables}, cleared on stop).
 */
public abstract class BaseFragment extends Fragment {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeDisposable resumeDisposables = new CompositeDisposable();
    public final CompositeDisposable compositeDisposable = disposables;

    /** The app's settings (units and display choices). */
    public WindDataSource getPreferences() {
        GalteviaApplication app = (GalteviaApplication) requireContext().getApplicationContext();
        return app.component.preferencesProvider.get();
    }

    /** The server the app talks to (its base URL). */
    public String apiEnvironment() {
        return AppConfig.current.baseUrl;
    }

    // The services of the hosting activity.
    private GalteviaBaseActivity host() {
        return (GalteviaBaseActivity) requireActivity();
    }

    public AnalyticsTracker getAnalyticsService() {
        return host().getAnalyticsService();
    }

    public AnalyticsTracker getTrackingService() {
        return host().getAnalyticsService();
    }

    public RemoteConfigService getRemoteConfigService() {
        return host().getRemoteConfigService();
    }

    public HintService getHintService() {
        return host().getHintService();
    }

    public DefaultPaymentAuthorizationService getAuthorizationService() {
        return host().getPaymentAuthorizationService();
    }

    public PaymentServiceImpl getPaymentService() {
        return host().getPaymentService();
    }

    public SignedInUserService getAccountService() {
        return host().getUserService();
    }

    public AppOpeningsStats getAppOpenCountService() {
        return host().getAppOpenCountService();
    }

    /** The favorites sync with the server. */
    public SyncManager getFavoriteSyncService() {
        return component().favoriteSyncServiceProvider.get();
    }

    /** The settings sync with the server. */
    public SyncManager getCorrectedDateService() {
        return component().settingsSyncServiceProvider.get();
    }

    /** The app's news from the server. */
    public com.galtevia.service.NewsService getNewsService() {
        return component().newsServiceProvider.get();
    }

    /** The server's time now, when the API client knows its offset. */
    public com.galtevia.service.ServerClock getServerClock() {
        return component().serverClockProvider.get();
    }

    private unnamed.AppComponent component() {
        return ((GalteviaApplication) requireContext().getApplicationContext()).component;
    }

    public NetworkMonitor getNetworkMonitor() {
        return host().getNetworkMonitor();
    }

    /** Makes the screens' view models (they take no arguments). */
    public ViewModelProvider.Factory viewModelFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    /** The short form screens use when they need neither the saved state nor a parent to attach to. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The activity's title; a screen sets it when it is resumed. */
    public String getTitle() {
        FragmentActivity activity = getActivity();
        return activity == null || activity.getTitle() == null ? null : activity.getTitle().toString();
    }

    public void setTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /** The hosting activity when it is one of the app's activities. */
    public GalteviaBaseActivity baseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof GalteviaBaseActivity ? (GalteviaBaseActivity) activity : null;
    }

    /** The hosting activity when it is one of the app's activities, else null (the merged classes' name). */
    public GalteviaBaseActivity getBaseActivity() {
        return baseActivity();
    }

    /** The hosting activity; throws when the screen is not attached to one of the app's activities. */
    public GalteviaBaseActivity requireBaseActivity() {
        return (GalteviaBaseActivity) requireActivity();
    }

    public GalteviaBaseActivity getMainActivity() {
        return baseActivity();
    }

    @Override
    public void onPause() {
        resumeDisposables.clear();
        super.onPause();
    }

    @Override
    public void onStop() {
        disposables.clear();
        super.onStop();
    }
}
