package unnamed;

/** A combiner of five values into one (RxJava's Function5 as the app's merged TypedAdapter calls it). */
public interface TransformUtils {
    Object combine(Object first, Object second, Object third, Object fourth, Object fifth);
}
