/*
 * Stand-in for the track group of the ExoPlayer copy inside the ads SDK (not public API): the
 * formats of one group of tracks; length is their number.
 */
package unnamed;

public final class TrackBundle {
    public final Object[] formats;
    public final int length;

    public TrackBundle(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
