package unnamed;

/** Stand-in for Compose's scope a transformation runs on (compose is not in the build): the value it changes. */
public class TransformScope {
    public FieldSet value;

    public TransformScope(FieldSet value) {
        this.value = value;
    }
}
