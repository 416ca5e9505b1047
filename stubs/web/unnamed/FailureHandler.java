/* Stand-in for a failure mapping function of a merged library lambda group: maps a wrapped failure to a value or rethrows. */
package unnamed;

public interface FailureHandler {
    Object apply2(WrappedFailure failure);
}
