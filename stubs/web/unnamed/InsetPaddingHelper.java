package unnamed;

/**
 * Stand-in for a library view's inset-padding helper (the window insets a TypedHolder kind applies):
 * the left, top and right system-window insets it keeps and adds to its view's padding.
 */
public class InsetPaddingHelper {
    public final android.view.View view;
    public int leftInset;
    public int topInset;
    public int rightInset;
    private final int basePaddingLeft;
    private final int basePaddingTop;
    private final int basePaddingRight;

    public InsetPaddingHelper(android.view.View view) {
        this.view = view;
        this.basePaddingLeft = view.getPaddingLeft();
        this.basePaddingTop = view.getPaddingTop();
        this.basePaddingRight = view.getPaddingRight();
    }

    public void applyPadding() {
        view.setPadding(basePaddingLeft + leftInset, basePaddingTop + topInset, basePaddingRight + rightInset,
                view.getPaddingBottom());
    }
}
