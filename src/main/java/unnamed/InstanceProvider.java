package unnamed;

/**
 * A provider of the app's dependency graph (a Dagger/javax.inject Provider): answers an instance
 * of what it provides. The decompiled callers name the method get or provide; implementations
 * override one of the two and the other answers the same.
 */
public interface InstanceProvider extends javax.inject.Provider<Object> {
    @Override
    default Object get() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
