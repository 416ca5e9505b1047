package unnamed;

/** Stand-in for Compose's transformed-value holder (compose is not in the build): its transformations and their last result. */
public class ValueTransformer {
    public final TransformList transforms = new TransformList();
    public FieldSet transformed;
}
