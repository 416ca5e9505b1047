package unnamed;

/**
 * Stands in for Compose text's ParagraphInfo (MultiParagraph internals, not public): one
 * paragraph with its text span [b, c) and line span [d, e).
 */
public final class h43 {
    public final Object a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public h43(Object paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex) {
        this.a = paragraph;
        this.b = startIndex;
        this.c = endIndex;
        this.d = startLineIndex;
        this.e = endLineIndex;
    }

    @Override
    public String toString() {
        return "ParagraphInfo(paragraph=" + a + ", startIndex=" + b + ", endIndex=" + c + ", startLineIndex=" + d
                + ", endLineIndex=" + e + ")";
    }
}
