package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): MetadataRepo: the root of the emoji trie. */
public class EmojiMetadataRepository {
    public final EmojiNode rootNode = new EmojiNode();
}
