package unnamed;

import com.galtevia.map.data.MapStateSaveable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body TaggedHolder.buildMapState launches on the IO dispatcher: reads the stored
 * map state and puts it into the view model on the main thread. It never suspends.
 */
public final class RestoreMapStateTask implements Function2<Object, Continuation<? super Unit>, Object> {
    private final StateBinding storage;
    private final MapOverlayViewModel viewModel;
    private final boolean secondaryOverlay;

    public RestoreMapStateTask(StateBinding storage, MapOverlayViewModel viewModel, boolean secondaryOverlay, Continuation completion) {
        this.storage = storage;
        this.viewModel = viewModel;
        this.secondaryOverlay = secondaryOverlay;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        MapStateSaveable state = storage.read();
        if (state != null) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> SearchFilterSheet.applyMapState(state, viewModel, secondaryOverlay));
        }
        return Unit.INSTANCE;
    }
}
