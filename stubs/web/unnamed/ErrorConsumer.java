/* Stand-in for a consumer of stream errors (RxJava's Consumer<Throwable> role) merged into AppHelper. */
package unnamed;

public interface ErrorConsumer {
    void accept(Object value);
}
