/* Stand-in for a unit of work run inside a database transaction (the datatransport SQLite store's critical section). */
package unnamed;

public interface GuardedAction {
    Object onExecution();
}
