/* A failure carried as a value through a merged library lambda group, to be rethrown. */
package unnamed;

public class WrappedFailure extends Exception {
    public WrappedFailure(Throwable cause) {
        super(cause);
    }
}
