package unnamed;

/** Stands in for an element of an ads SDK response; type 1 is the one parsed into an ad. */
public class AdElement {
    public final int type;
    public final String content;

    public AdElement(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
