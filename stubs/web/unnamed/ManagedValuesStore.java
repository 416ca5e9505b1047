package unnamed;

/** Stand-in for Compose's RememberObserver holder of managed values (compose is not in the build): entered into a composition once. */
public class ManagedValuesStore {
    public boolean composing;
    public boolean entered;
    /** Set once the store is disposed: it enters no composition after that. */
    public boolean detached;

    public void onEnter() {
        composing = true;
    }
}
