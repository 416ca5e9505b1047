package unnamed;

/** Stands in for a Compose window-insets type (status bars, navigation bars, ime, ...). */
public class InsetKind {
    public final String name;

    public InsetKind(String name) {
        this.name = name;
    }
}
