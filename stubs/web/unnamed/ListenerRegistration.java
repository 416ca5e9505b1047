package unnamed;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx.window's ConsumerAdapter.Subscription (window 1.1; the build has 1.0): a
 * registered proxy consumer and the method that removes it again.
 */
public final class ListenerRegistration {
    private final Method removeMethod;
    private final Object target;
    private final Object consumer;

    public ListenerRegistration(Method removeMethod, Object target, Object consumer) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.consumer = consumer;
    }

    public void dispose() {
        try {
            removeMethod.invoke(target, consumer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
