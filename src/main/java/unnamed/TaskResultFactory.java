package unnamed;

/** Creates the result of one task on request. */
public interface TaskResultFactory {
    TaskResult apply();
}
