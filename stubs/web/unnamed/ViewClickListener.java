package unnamed;

import android.view.View;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observer;

import kotlin.Unit;

/**
 * Stand-in for RxBinding 4's {@code ViewClickObservable.Listener} (package-private in
 * com.jakewharton.rxbinding4.view, so not callable from here): the click listener that
 * {@code RxView.clicks(view)} installs. Each click passes {@link Unit} to the observer until it is
 * disposed; disposing removes the listener from the view.
 */
public final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
    private final View view;
    private final Observer<? super Unit> observer;

    public ViewClickListener(View view, Observer<? super Unit> observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        if (!isDisposed()) {
            observer.onNext(Unit.INSTANCE);
        }
    }

    @Override
    protected void onDispose() {
        view.setOnClickListener(null);
    }
}
