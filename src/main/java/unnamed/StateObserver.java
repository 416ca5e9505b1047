package unnamed;

/** An observer of an {@link ObservableOwner}'s values. */
public interface StateObserver {
    void onChanged(Object value);
}
