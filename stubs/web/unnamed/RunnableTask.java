/* Stand-in for a task that is run or called (Runnable and Callable roles of a merged library lambda group). */
package unnamed;

public interface RunnableTask {
    Object call() throws java.io.IOException;

    void run();
}
