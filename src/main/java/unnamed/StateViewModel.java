/*
 * Holds screen state in a MutableStateFlow that starts as a LoadState with loading false and an
 * ApiResult built from (null, null, 7). sharedState refers to that same flow. Subscriptions added
 * to disposables are disposed when the ViewModel is cleared.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.galtevia.data.ApiResult;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {

    public final MutableStateFlow stateFlow;
    public final WindDataSource preferences;
    public final AnalyticsTracker settings;
    public final CompositeDisposable disposables;
    public final FeatureCheck analytics;
    public final MutableStateFlow sharedState;
    public final ApiClient apiClient;

    public StateViewModel(
            AnalyticsTracker settings,
            WindDataSource preferences,
            FeatureCheck analytics,
            ApiClient apiClient) {
        this.apiClient = apiClient;
        this.settings = settings;
        this.preferences = preferences;
        this.analytics = analytics;
        disposables = new CompositeDisposable();
        stateFlow = StateFlowKt.MutableStateFlow(new LoadState(false, new ApiResult<>(null, null, 7)));
        // The same object as stateFlow, so updates through either are seen through both.
        sharedState = stateFlow;
    }

    @Override
    public final void onCleared() {
        // Disposes every subscription held and leaves the container usable.
        disposables.clear();
    }
}
