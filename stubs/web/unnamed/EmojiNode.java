package unnamed;

/** Stand-in for emoji2's EmojiProcessor internals (package-private in androidx.emoji2): MetadataRepo.Node: children by code point and the emoji that ends here. */
public class EmojiNode {
    public final android.util.SparseArray children = new android.util.SparseArray(1);
    public EmojiGlyph metadata;
}
