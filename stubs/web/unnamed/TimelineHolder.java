package unnamed;

/** Stand-in for Timeline of the ExoPlayer copy inside the ads SDK: the periods a player can play. */
public abstract class TimelineHolder {
    public abstract int periodCount();

    public abstract PeriodInfo period(int periodIndex, PeriodInfo period, boolean setIds);

    public abstract int indexOfPeriod(Object uid);

    public abstract Object uidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return periodCount() == 0;
    }
}
