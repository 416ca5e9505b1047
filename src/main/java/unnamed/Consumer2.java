package unnamed;

/** Takes one value (RxJava's Consumer, without the checked Throwable). */
public interface Consumer2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
