package unnamed;

/**
 * A callback of the app that runs a deferred action (the merged CallbackHolder and
 * MultiRoleHelper implement {@link #run}); callers that hold it as a Kotlin-style action call
 * {@link #invoke}, which runs it.
 */
public interface Callback {
    void run();

    default Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
