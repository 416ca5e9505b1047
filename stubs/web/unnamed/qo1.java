package unnamed;

/** Stand-in for the shaded ICancelToken stub's statics (b: its descriptor's transaction base). */
public final class qo1 {
    public static final int b = 1;

    private qo1() {
    }
}
