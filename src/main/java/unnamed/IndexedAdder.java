package unnamed;

/** Hands out successive values (TaskDispatcher kind 12 stores the next one in its holder). */
public interface IndexedAdder {
    Object nextValue();
}
