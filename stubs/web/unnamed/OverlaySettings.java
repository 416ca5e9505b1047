package unnamed;

/**
 * Stand-in for the ads SDK's settings of a full-screen ad overlay (an SDK internal; the SDK is not
 * in the build).
 */
public final class OverlaySettings {
    public final boolean volumeSet;
    public final boolean debug;
    public final boolean muted;
    public final float volume;
    public final boolean immersive;
    public final boolean overlayEnabled;
    public final boolean custom;

    public OverlaySettings(boolean volumeSet, boolean debug, boolean muted, float volume, boolean immersive, boolean overlayEnabled, boolean custom) {
        this.volumeSet = volumeSet;
        this.debug = debug;
        this.muted = muted;
        this.volume = volume;
        this.immersive = immersive;
        this.overlayEnabled = overlayEnabled;
        this.custom = custom;
    }
}
