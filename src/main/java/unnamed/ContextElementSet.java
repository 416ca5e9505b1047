package unnamed;

public interface ContextElementSet {
    ContextElementSet plus(ContextElementSet context);

    CoroutineContextElement get(ContextKey key);

    Object fold(Object initial, BinaryFunction operation);

    ContextElementSet minusKey(ContextKey key);
}
