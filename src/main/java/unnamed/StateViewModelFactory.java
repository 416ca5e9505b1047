/*
 * ViewModel factory that builds StateViewModel from the four dependencies it was constructed with,
 * passing them in the constructor's expected order.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class StateViewModelFactory implements ViewModelProvider.Factory {
    public final AnalyticsTracker scope;
    public final WindDataSource repository;
    public final FeatureCheck settings;
    public final ApiClient stateHandle;

    public StateViewModelFactory(AnalyticsTracker scope, WindDataSource repository, FeatureCheck settings, ApiClient stateHandle) {
        this.stateHandle = stateHandle;
        this.repository = repository;
        this.scope = scope;
        this.settings = settings;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Because of isAssignableFrom, a request for StateViewModel or any of its supertypes gets
        // a StateViewModel. Any other class is reported through ErrorReporter, and create returns
        // null.
        if (modelClass.isAssignableFrom(StateViewModel.class)) {
            return new StateViewModel(scope, repository, settings, stateHandle);
        }

        ErrorReporter.illegalArgument("Unknown ViewModel class");
        return null;
    }
}
