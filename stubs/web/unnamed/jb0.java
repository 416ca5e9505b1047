package unnamed;

/**
 * Stand-in for ConstraintLayout solver's BasicMeasure.Measurer (obfuscated copy): measures one
 * widget into the shared measure object.
 */
public interface jb0 {
    void b(cc0 widget, rr measure);
}
