package unnamed;

/** Stand-in for emoji2's TypefaceEmojiRasterizer (its cache flags are package-private): one emoji's metadata; cacheFlags bits 1/2 say the glyph is absent/present, bit 4 marks an exclusion. */
public class EmojiGlyph {
    public int cacheFlags;
    private final FlatTable metadataTable;

    public EmojiGlyph(FlatTable metadataTable) {
        this.metadataTable = metadataTable;
    }

    public FlatTable getMetadataTable() {
        return metadataTable;
    }

    public void setExclusion(boolean exclusion) {
        cacheFlags = exclusion ? cacheFlags | 4 : cacheFlags & ~4;
    }
}
