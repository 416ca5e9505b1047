package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * A yes/no value of the map menu that changes while the menu is open (whether the user's plan holds
 * a feature): {@link #toObservable} gives the current value on subscription and every change after it.
 */
public final class ObservablePreference {
    private final Observable<Boolean> values;

    public ObservablePreference(Observable<Boolean> values) {
        this.values = values;
    }

    public Observable<Boolean> toObservable() {
        return values;
    }
}
