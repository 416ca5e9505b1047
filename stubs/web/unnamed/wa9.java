package unnamed;

/** Stand-in for ExoPlayer's VideoRendererEventListener (copy bundled in the ads SDK): told of the video size. */
public interface wa9 {
    void a(zl6 size);
}
