package unnamed;

/** Stands in for Compose text's async typeface result: the load task that will give the typeface. */
public class PendingFontResult {
    public final FontLoadTask task;

    public PendingFontResult(FontLoadTask task) {
        this.task = task;
    }
}
