package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): EmojiProcessor.ProcessorSm: walks the emoji trie one code point at a time (state 1 idle, 2 walking). */
public final class EmojiStateMachine {
    public int state = 1;
    public final EmojiNode rootNode;
    public EmojiNode currentNode;
    public EmojiNode flushNode;
    public int depth;
    public int lastCodePoint;

    public EmojiStateMachine(EmojiNode rootNode) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
    }

    public void reset() {
        state = 1;
        currentNode = rootNode;
        depth = 0;
    }

    /** A single code point is an emoji only when followed by the emoji presentation selector. */
    public boolean usesEmojiPresentation() {
        return lastCodePoint == 0xFE0F;
    }
}
