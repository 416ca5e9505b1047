package unnamed;

import java.util.Objects;

/**
 * Stand-in for the media-period id of the ExoPlayer copy inside the ads SDK (MediaPeriodId): the
 * period's uid and, for an ad, its group and index in the group (-1 when not an ad).
 */
public final class PeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public PeriodKey(Object periodUid, int adGroupIndex, int adIndexInGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeriodKey)) {
            return false;
        }
        PeriodKey that = (PeriodKey) other;
        return periodUid.equals(that.periodUid) && adGroupIndex == that.adGroupIndex && adIndexInGroup == that.adIndexInGroup
                && windowSequenceNumber == that.windowSequenceNumber && nextAdGroupIndex == that.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInGroup, windowSequenceNumber, nextAdGroupIndex);
    }
}
