package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference to innerLoad with one argument. Every kind makes the same call.
 */
public final class LoadOnStartFunction extends FunctionReferenceBase implements Function1, kotlin.jvm.functions.Function0 {
    public final byte kind;

    public LoadOnStartFunction(MapMarkerDisplay observable, Function1 callback, ViewModelHolder2 lifecycleObserver, byte kind) {
        super(1, LoadOnStartHost.class, "innerLoad", "loadOnStart$innerLoad(Lcom/galtevia/map/ObservableVariable;Lkotlin/jvm/functions/Function1;Ljava/lang/String;Lcom/galtevia/app/WFLifecycleObserver;Ljava/lang/Object;)V", 0);
        this.kind = kind;
        this.observable = observable;
        this.callback = callback;
        this.lifecycleObserver = lifecycleObserver;
    }

    public final MapMarkerDisplay observable;
    public final Function1 callback;
    public final ViewModelHolder2 lifecycleObserver;

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException on a null argument before the load runs.
                // All branches do this.
                arg.getClass();
                innerLoad(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            case 1:
                arg.getClass();
                innerLoad(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            case 2:
                arg.getClass();
                innerLoad(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
            default:
                arg.getClass();
                innerLoad(this.observable, this.callback, this.lifecycleObserver, arg);
                break;
        }

        // Always returns the unit instance, whatever the kind.
        return Unit.INSTANCE;
    }

    /** The refresh of the state (LoadingResultWithTrigger's trigger): loads again, for the start signal. */
    @Override
    public final Object invoke() {
        return invoke(Unit.INSTANCE);
    }

    /**
     * One load of loadOnStart for arg: the state turns fetching (keeping the last result), then
     * takes each result the loader's source gives (TaggedHolder kind 14, whose refresh loads again);
     * an error becomes a result with that error and the end of the source completes the load. The
     * subscription belongs to the screen's start subscriptions, so it ends when the screen stops.
     */
    static void innerLoad(MapMarkerDisplay state, Function1 loader, ViewModelHolder2 scope, Object arg) {
        LoadingResultWithTrigger current = (LoadingResultWithTrigger) state.value;
        LoadOnStartFunction refresh = new LoadOnStartFunction(state, loader, scope, (byte) 0);
        state.setValue(new LoadingResultWithTrigger(true, false, false, current != null ? current.result : null, refresh, "innerLoad"));
        TaggedHolder onNext = new TaggedHolder(state, loader, scope, (byte) 14);
        scope.startSubscriptions.add(LoadingResults.toObservable(loader.invoke(arg)).subscribe(
                onNext::accept,
                error -> state.setValue(new LoadingResultWithTrigger(false, true, false,
                        new ApiResult(new ApiTimeData(), null, LoadingResults.asGalteviaException(error)), refresh, "onError")),
                () -> state.setValue(new LoadingResultWithTrigger(false, true, false,
                        ((LoadingResultWithTrigger) state.value).result, refresh, "onComplete"))));
    }
}
