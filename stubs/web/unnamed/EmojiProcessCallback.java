package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): EmojiProcessor.EmojiProcessCallback: told of each emoji found; false stops the scan. */
public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph metadata);

    Object getResult();
}
