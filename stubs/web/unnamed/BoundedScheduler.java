/* Stand-in for a bounded coroutine scheduler's internals as TaskRunner kind 0 reads them: its packed state counter (StateCounter). */
package unnamed;

public final class BoundedScheduler {
    public final StateCounter state = new StateCounter();
}
