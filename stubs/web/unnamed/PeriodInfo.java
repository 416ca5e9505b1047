package unnamed;

/** Stand-in for Timeline.Period of the ExoPlayer copy inside the ads SDK: one period's place and length. */
public final class PeriodInfo {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;
}
