package unnamed;

/** The input a parameterised loader fetches for (a spot id, a query, ...). */
public final class LoaderInput {
    public final Object value;

    public LoaderInput(Object value) {
        this.value = value;
    }
}
