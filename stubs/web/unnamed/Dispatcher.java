/*
 * Stand-in for the internals of Compose's Recomposer (androidx.compose.runtime) that its runner
 * job's completion handler reaches (SwitchedFunction kind 27): the lock its state changes run
 * under, the cause it closed with, and its state flow. None of them is public API.
 */
package unnamed;

public final class Dispatcher {
    public final Object lock = new Object();
    public Throwable failure;
    public final StateMachine stateMachine = new StateMachine(ShutdownState.Inactive);
}
