package unnamed;

/** A combiner of four values into one (RxJava's Function4 as the merged DispatchHolder kind 20 calls it). */
public interface QuadFunction {
    Object combine(Object first, Object second, Object third, Object fourth);
}
