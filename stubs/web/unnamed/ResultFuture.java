/* Stand-in for Compose's State<Boolean> as its emoji font status answers it (the Compose text copy in the web): whether the emoji font has loaded. */
package unnamed;

public interface ResultFuture extends ReadableState {
}
