package unnamed;

/** Stand-in for Compose's SemanticsConfiguration of a text field's transformed value (compose is not in the build). */
public class FieldSet {
}
