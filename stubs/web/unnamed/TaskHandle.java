/* Stand-in for a task of a bounded coroutine scheduler that is told when it completed. */
package unnamed;

public final class TaskHandle {
    public volatile boolean completed;

    public void complete() {
        completed = true;
    }
}
