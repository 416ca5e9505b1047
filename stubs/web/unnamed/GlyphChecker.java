package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): DefaultGlyphChecker: asks a TextPaint whether the font can draw a sequence. */
public class GlyphChecker {
    public static final ThreadLocal STRING_BUILDER = new ThreadLocal();
    public final android.text.TextPaint paint = new android.text.TextPaint();
}
