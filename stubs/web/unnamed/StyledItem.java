package unnamed;

/** Stands in for a Compose text range that carries a style to resolve. */
public class StyledItem {
    public final Object style;

    public StyledItem(Object style) {
        this.style = style;
    }
}
