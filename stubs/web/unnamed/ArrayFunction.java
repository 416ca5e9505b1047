/* Stand-in for the function of an array of combined values (RxJava's Function<Object[], R> role) merged into AppHelper. */
package unnamed;

public interface ArrayFunction {
    Object apply(Object value);
}
