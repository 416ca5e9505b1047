package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The state scope of a decompiled screen ({@link EventEmitter#viewModelHolder}): the screen that owns it,
 * whether that screen is visible (resumed), and the loads started for its state, which end when the screen
 * stops.
 */
public final class ViewModelHolder2 {

    /** The screen whose state this is, set by the screen once its arguments are read. */
    public Object owner;

    /** TRUE while the screen is resumed. */
    public final MapMarkerDisplay visible = new MapMarkerDisplay(Boolean.FALSE);

    /** The loads of the screen's state (see {@link LoadingResults}); cleared when the screen stops. */
    public final CompositeDisposable loads = new CompositeDisposable();
}
