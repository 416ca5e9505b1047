package unnamed;

/** Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory, giving the cache's {@link StateCell}. */
public final class StateCells {
    private StateCells() {
    }

    public static StateCell create(Object initial) {
        return new StateCell(initial);
    }
}
