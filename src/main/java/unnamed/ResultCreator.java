package unnamed;

/** Creates a task's result from the payload it was given (TaskDispatcher2's TaskResultFactory role delegates to one). */
public interface ResultCreator {
    TaskResult create(Object payload);
}
