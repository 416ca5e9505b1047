/* Stand-in for the AC-4 presentation info read from a TOC by the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class AudioPresentation {
    public int presentationLevel = -1;
    public int channelCount;
}
