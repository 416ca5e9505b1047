package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The state scope of a decompiled screen ({@link EventEmitter#viewModelHolder}): the screen that owns it,
 * whether that screen is visible (resumed), and the subscriptions made for its state. Observing the
 * screen's lifecycle, it ends {@link #startSubscriptions} (the loads started for the state, see
 * {@link LoadingResults}) when the screen stops and {@link #viewSubscriptions} when it is destroyed.
 */
public final class ViewModelHolder2 implements DefaultLifecycleObserver {

    /** The screen whose state this is, set by the screen once its arguments are read. */
    public Object owner;

    /** TRUE while the screen is resumed. */
    public final MapMarkerDisplay visible = new MapMarkerDisplay(Boolean.FALSE);

    /** Subscriptions that last while the screen is started. */
    public final CompositeDisposable startSubscriptions = new CompositeDisposable();

    /** Subscriptions that last until the screen is destroyed. */
    public final CompositeDisposable viewSubscriptions = new CompositeDisposable();

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        visible.setValue(Boolean.TRUE);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        visible.setValue(Boolean.FALSE);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        startSubscriptions.clear();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        viewSubscriptions.clear();
    }
}
