package unnamed;

/** Gives a value on request (RxJava's Supplier). */
public interface ValueGetter extends io.reactivex.rxjava3.functions.Supplier<Object> {
    @Override
    Object get();
}
