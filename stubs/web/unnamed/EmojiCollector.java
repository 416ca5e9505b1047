package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): EmojiProcessor.MarkExclusionCallback (kind 6): marks the emoji that spans the whole excluded sequence. */
public final class EmojiCollector implements EmojiProcessCallback {
    public final String exclusion;
    public final byte kind;

    public EmojiCollector(String exclusion, byte kind) {
        this.exclusion = exclusion;
        this.kind = kind;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiGlyph metadata) {
        if (start == 0 && end == exclusion.length()) {
            metadata.setExclusion(true);
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }
}
