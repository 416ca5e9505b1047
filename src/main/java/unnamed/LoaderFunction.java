package unnamed;

/** The fetch of a parameterised loader: starts loading the data for an input. */
public interface LoaderFunction {
    Object load(LoaderInput input);
}
