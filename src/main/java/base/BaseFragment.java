package base;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.favorites.FavoriteSpots;
import com.galtevia.main.ActivityMain;
import com.galtevia.service.RemoteConfigService;
import com.galtevia.service.SearchService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import search.callbacks.MapPreferences;
import unnamed.AnalyticsTracker;
import unnamed.AppComponent;

/** The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment). */
public abstract class BaseFragment extends app.base.BaseFragment implements NamedScreen {

    /** Subscriptions that live as long as the screen's view (cleared when the view goes). */
    public final CompositeDisposable viewDisposables = new CompositeDisposable();
    /** The running list searches of the screen (cleared with the view). */
    public final CompositeDisposable searchDisposables = new CompositeDisposable();
    /** Subscriptions held while the screen is started. */
    public final CompositeDisposable startDisposables = disposables;
    /**
     * The subscriptions the map makes once its map is ready, which happens once a view: they live as
     * long as the view (a clear on stop would leave the map dead after the app comes back).
     */
    public final CompositeDisposable stopDisposables = viewDisposables;

    private FavoriteSpots favoriteSpots;
    private MapPreferences mapPreferences;

    /** The screen's name for the analytics; null where a screen does not name itself. */
    @Override
    public String getScreenName() {
        return null;
    }

    protected AppComponent component() {
        return GalteviaApplication.appComponent(requireContext());
    }

    /** The hosting ActivityMain, or null while the screen is hosted elsewhere or detached. */
    public ActivityMain mainActivity() {
        return getActivity() instanceof ActivityMain ? (ActivityMain) getActivity() : null;
    }

    public ActivityMain requireMainActivity() {
        return (ActivityMain) requireActivity();
    }

    public SearchService getSearchService() {
        return component().searchServiceProvider.get();
    }

    public AnalyticsTracker analyticsService() {
        return component().analyticsServiceProvider.get();
    }

    public RemoteConfigService getRemoteConfigService() {
        return component().remoteConfigServiceProvider.get();
    }

    /** The user's own spots: the favorites. */
    public FavoriteSpots spotListService() {
        if (favoriteSpots == null) {
            favoriteSpots = new FavoriteSpots(component().favoriteServiceProvider.get(), component().apiClient.get());
        }
        return favoriteSpots;
    }

    public FavoriteSpots spotService() {
        return spotListService();
    }

    public MapPreferences preferencesStore() {
        if (mapPreferences == null) {
            mapPreferences = new MapPreferences(requireContext().getSharedPreferences("search_map", 0));
        }
        return mapPreferences;
    }

    public MapPreferences mapSettings() {
        return preferencesStore();
    }

    /** The user's favorite spots (their ids, the home spot). */
    public com.galtevia.favorites.FavoritesStore getFavoriteService() {
        return component().favoriteServiceProvider.get();
    }

    public unnamed.SyncManager getSettingsSyncService() {
        return component().settingsSyncServiceProvider.get();
    }

    /** Not shown: detached, hidden or without its view. */
    public boolean isInactive() {
        return !isAdded() || isHidden() || getView() == null;
    }

    /** Spots by id from the spot service, as a collection. */
    @SuppressWarnings("unchecked")
    public SpotRepository getSpotService() {
        return ids -> ((io.reactivex.rxjava3.core.Observable<com.galtevia.data.ApiResult<?>>) component().spotServiceProvider.get().loadSpots(ids))
                .map(result -> new com.galtevia.data.ApiResult<java.util.Collection<com.galtevia.data.Spot>>(result.getApiTimeData(),
                        result.getData() == null ? null : ((java.util.Map<String, com.galtevia.data.Spot>) result.getData()).values(), result.getException()));
    }

    public unnamed.CurrentConditionsSource getCurrentConditionsService() {
        return component().currentConditionsProvider.get();
    }

    public unnamed.WidgetFavoriteService getWidgetFavoriteService() {
        return component().widgetFavoriteServiceProvider.get();
    }

    public com.galtevia.service.WindAlertServiceImpl getWindAlertService() {
        return new com.galtevia.service.WindAlertServiceImpl(component().apiClient.get(), component().jsonCacheProvider.get(),
                component().userStateServiceProvider.get());
    }

    public com.galtevia.favorites.AnnouncementDisplayTracker getAnnouncementDisplayTracker() {
        return new com.galtevia.favorites.AnnouncementDisplayTracker(getRemoteConfigService(),
                requireContext().getSharedPreferences("announcements", 0));
    }

    /** A spot's forecast, the hours of the signed-in user's wind alerts marked. */
    public com.galtevia.api.ForecastApi getForecastService() {
        return component().alertServiceProvider.get();
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        searchDisposables.clear();
        super.onDestroyView();
    }
}
