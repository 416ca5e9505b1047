package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads of a decompiled screen's data as state values: each value holds a {@link LoadingState} (fetching,
 * completed, the latest result, and a refresh that loads again). A loader gives an Observable, Single,
 * Maybe or Flowable of ApiResult; its error becomes a result with that error. The loads belong to the
 * screen's scope and end when the screen stops.
 */
public final class LoadingResults {

    private LoadingResults() {
    }

    /** Loads once now. */
    public static MapMarkerDisplay createFor(ViewModelHolder2 scope, Function0 loader) {
        Load load = new Load(scope, value -> loader.invoke());
        load.run(null);
        return load.state;
    }

    /** Loads for the trigger's current value and again whenever it changes (a newer load replaces the older). */
    public static MapMarkerDisplay create(ViewModelHolder2 scope, Observable trigger, Function1 loader) {
        Load load = new Load(scope, loader);
        scope.startSubscriptions.add(trigger.subscribe(load::run));
        return load.state;
    }

    private static final class Load implements Function0<Unit> {
        final ViewModelHolder2 scope;
        final Function1 loader;
        final MapMarkerDisplay state;
        Object input;
        Disposable running;

        Load(ViewModelHolder2 scope, Function1 loader) {
            this.scope = scope;
            this.loader = loader;
            this.state = new MapMarkerDisplay(new LoadingState(false, false, false, null, this, null));
        }

        /** The refresh: loads again for the same input. */
        @Override
        public Unit invoke() {
            run(input);
            return Unit.INSTANCE;
        }

        void run(Object input) {
            this.input = input;
            if (running != null) {
                running.dispose();
                scope.startSubscriptions.delete(running);
            }
            state.setValue(new LoadingState(true, false, false, current().result, this, null));
            running = toObservable(loader.invoke(input)).subscribe(
                    result -> state.setValue(new LoadingState(true, false, true, (ApiResult<?>) result, this, null)),
                    error -> state.setValue(new LoadingState(false, true, false, new ApiResult(new ApiTimeData(), null, asGalteviaException(error)), this, null)),
                    () -> state.setValue(new LoadingState(false, true, false, current().result, this, null)));
            scope.startSubscriptions.add(running);
        }

        LoadingState current() {
            return (LoadingState) state.value;
        }
    }

    static Observable<?> toObservable(Object source) {
        if (source instanceof Observable) {
            return (Observable<?>) source;
        }
        if (source instanceof Single) {
            return ((Single<?>) source).toObservable();
        }
        if (source instanceof Maybe) {
            return ((Maybe<?>) source).toObservable();
        }
        if (source instanceof Flowable) {
            return ((Flowable<?>) source).toObservable();
        }
        throw new IllegalArgumentException("not a source of results: " + source);
    }

    static GalteviaException asGalteviaException(Throwable error) {
        return error instanceof GalteviaException ? (GalteviaException) error : new GalteviaException(error.getMessage(), error);
    }
}
