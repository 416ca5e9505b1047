package unnamed;

/** Stand-in for Compose's list of transformations of a value (compose is not in the build) (Function1 over a TransformScope). */
public class TransformList extends java.util.ArrayList<Object> {
}
