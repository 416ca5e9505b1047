package unnamed;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscriptions a screen holds while its view lives (a fragment's disposables): all of them
 * are disposed together when the screen goes. Backed by RxJava's CompositeDisposable.
 */
public final class DisposableBag implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean addAll(Disposable... list) {
        return disposables.addAll(list);
    }

    /** Disposes what the bag holds; the bag takes new subscriptions afterwards. */
    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
