package unnamed;

/** Stand-in for a step of the ads SDK's task graph that turns a stage's result into the next result. */
public interface SearchParams {
    Object apply(Object input) throws Exception;
}
