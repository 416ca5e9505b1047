package unnamed;

/**
 * Stand-in for the player of the ExoPlayer copy inside the ads SDK, with the members its analytics
 * period tracker reads: the timeline, the playing period and the ad position.
 */
public abstract class PlayerHolder {
    /** The thread check run before reading player state. */
    public static class Verifier {
        public final Thread thread = Thread.currentThread();

        public void verify() {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("Player is accessed on the wrong thread");
            }
        }
    }

    /** The player's internal playback state: the index of the playing period. */
    public static class Internal {
        public int periodIndex;

        public int periodIndex() {
            return periodIndex;
        }
    }

    public final Verifier verifier = new Verifier();
    public final Internal internal = new Internal();

    public abstract TimelineHolder currentTimeline();

    public abstract boolean isPlayingAd();

    public abstract long contentPosition();

    public abstract int adGroupIndex();

    public abstract int adIndexInGroup();
}
