/* Stand-in for material's relative padding (ViewUtils.RelativePadding): a view's padding by start and end. */
package unnamed;

public final class InsetsPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InsetsPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
