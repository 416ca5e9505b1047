package unnamed;

public final class StateViewModelFactory implements ViewModelCreator {
    public final AnalyticsTracker scope;
    public final WindDataSource repository;
    public final BitmapShareCallback settings;
    public final StateStore stateHandle;

    public StateViewModelFactory(AnalyticsTracker scope, WindDataSource repository, BitmapShareCallback settings, StateStore stateHandle) {
        this.stateHandle = stateHandle;
        this.repository = repository;
        this.scope = scope;
        this.settings = settings;
    }

    /**
     * Only StateViewModel or one of its supertypes is built. Any other class reports an argument
     * error and returns null.
     */
    @Override
    public final BaseViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(StateViewModel.class)) {
            return new StateViewModel(scope, repository, settings, stateHandle);
        }

        ErrorReporter.illegalArgument("Unknown ViewModel class");
        return null;
    }
}
