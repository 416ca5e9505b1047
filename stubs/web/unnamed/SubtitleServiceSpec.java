/* Stand-in for a DVB subtitle service (ExoPlayer's DvbParser.SubtitleService) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class SubtitleServiceSpec {
    public final int subtitlePageId;
    public final int ancillaryPageId;

    public SubtitleServiceSpec(int subtitlePageId, int ancillaryPageId) {
        this.subtitlePageId = subtitlePageId;
        this.ancillaryPageId = ancillaryPageId;
    }
}
