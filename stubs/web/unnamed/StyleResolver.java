package unnamed;

/** Stands in for a Compose text resolver that turns a style into its resolved form. */
public interface StyleResolver {
    Object resolve(Object style);
}
