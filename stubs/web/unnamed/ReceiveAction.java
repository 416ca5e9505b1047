/* Stand-in for the block a flow collector runs for each element left after an error. */
package unnamed;

public interface ReceiveAction {
    Object invoke(Object element, Throwable error);
}
