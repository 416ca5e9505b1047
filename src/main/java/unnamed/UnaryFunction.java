package unnamed;

/** A function of one argument (Kotlin's Function1): the shape of the app's switched lambdas. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object arg);
}
