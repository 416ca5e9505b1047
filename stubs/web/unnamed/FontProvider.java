package unnamed;

/** Stands in for Compose text's platform font loader holder: provider gives the typeface factory. */
public class FontProvider {
    public final Object provider;

    public FontProvider(Object provider) {
        this.provider = provider;
    }
}
