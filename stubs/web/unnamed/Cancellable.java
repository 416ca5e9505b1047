/* Stand-in for kotlinx's DispatchedTask as the kotlinx.coroutines copy in the web uses it: its state and the error or value taken from it. */
package unnamed;

public interface Cancellable {
    Object currentState();

    Throwable extractError(Object state);

    Object extractValue(Object state);
}
