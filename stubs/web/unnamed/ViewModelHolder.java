package unnamed;

/** Stands in for a coroutines-interop internal: holds the cancel hook of a pending callback until it is used. */
public class ViewModelHolder {
    public interface CancelHook {
        void cancel();
    }

    public CancelHook cancellable;
}
