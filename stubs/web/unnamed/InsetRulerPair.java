package unnamed;

/** An insets type with its rulers: those of the current insets and those of the maximum insets. */
public class InsetRulerPair extends InsetKind {
    public final RectRulers current = new RectRulers();
    public final RectRulers maximum = new RectRulers();

    public InsetRulerPair(String name) {
        super(name);
    }
}
