/*
 * Stand-in for the ExoPlayer copy's track info inside the ads SDK (not public API): one track of
 * a group as a selection candidate, with its renderer, group, index, parameters, format support,
 * the selector's flag and the shared format check.
 */
package unnamed;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackBundle group;
    public final int trackIndex;
    public final mb5 parameters;
    public final int formatSupport;
    public final boolean flag;
    public final FormatRanking formatCheck;

    public TrackCandidate(int rendererIndex, TrackBundle group, int trackIndex, mb5 parameters, int formatSupport,
            boolean flag, FormatRanking formatCheck) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.flag = flag;
        this.formatCheck = formatCheck;
    }
}
