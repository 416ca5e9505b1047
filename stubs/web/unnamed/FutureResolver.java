/* Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver: attaches the work to a completer. */
package unnamed;

public interface FutureResolver {
    Object apply(FutureCompleter completer);
}
