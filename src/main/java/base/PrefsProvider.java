package base;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.Spot;
import com.galtevia.favorites.FavoritesStore;

import java.util.Collection;
import java.util.Map;

import app.base.GalteviaBaseActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.AppComponent;

/** The base of the main version's screens, under the name its subclasses use (see app.base.BaseFragment). */
public abstract class PrefsProvider extends app.base.BaseFragment {
    public final CompositeDisposable viewDisposables = new CompositeDisposable();

    private AppComponent component() {
        return ((GalteviaApplication) requireContext().getApplicationContext()).component;
    }

    /** The user's favorite spots (their ids, in the user's order). */
    public FavoritesStore favoriteService() {
        return component().favoriteServiceProvider.get();
    }

    /** Spots by id from the spot service, as a collection. */
    @SuppressWarnings("unchecked")
    public SpotRepository spotRepository() {
        return ids -> ((Observable<ApiResult<?>>) component().spotServiceProvider.get().loadSpots(ids))
                .map(result -> new ApiResult<Collection<Spot>>(result.getApiTimeData(),
                        result.getData() == null ? null : ((Map<String, Spot>) result.getData()).values(), result.getException()));
    }

    public GalteviaBaseActivity activityHolder() {
        return baseActivity();
    }

    public void setActionBarTitle(String title) {
        GalteviaBaseActivity activity = baseActivity();
        if (activity != null) {
            activity.setActionBarTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        viewDisposables.clear();
        super.onDestroyView();
    }
}
