package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Something observers watch for state changes (DispatchLambda kind 24 pairs one with a
 * {@link StateObserver} in an {@link ObserverDispatch}); it tells its observers of each new value.
 */
public class ObservableOwner {
    public final List<StateObserver> observers = new ArrayList<>();

    public void publish(Object value) {
        for (StateObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
