package unnamed;

/** Stand-in for the ads SDK's native ad load options: which signals the load may collect. */
public class AdLoadOptions implements NativeAdConfigSource {
    public final int signalsFlags;

    public AdLoadOptions(int signalsFlags) {
        this.signalsFlags = signalsFlags;
    }
}
