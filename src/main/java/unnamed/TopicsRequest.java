/*
 * Immutable value type holding one flag for whether an observation should be recorded, with
 * equality, hashing and text all based only on that flag.
 */
package unnamed;

public final class TopicsRequest
{
    public final boolean shouldRecordObservation;

    public TopicsRequest(final boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof TopicsRequest) {
            final TopicsRequest other = (TopicsRequest)o;
            if (this.shouldRecordObservation == other.shouldRecordObservation) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag plus a fixed offset, so equal requests hash alike.
        return Boolean.hashCode(this.shouldRecordObservation) + 1169068184;
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
