package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The scope a loader runs its fetches in: the fetches it started, dropped together when the
 * screen that owns the loader goes away.
 */
public final class LoaderScope {
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public void clear() {
        subscriptions.clear();
    }
}
