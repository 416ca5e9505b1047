/*
 * Stand-in for the ads SDK's signal record (play-services-ads is not served): a signal with the
 * time it was collected and how long it stays valid.
 */
package unnamed;

public final class TimestampedSignal {
    public final SignalData signal;
    public final long collectedAtMillis;
    public final long validForMillis;

    public TimestampedSignal(SignalData signal, long collectedAtMillis, long validForMillis) {
        this.signal = signal;
        this.collectedAtMillis = collectedAtMillis;
        this.validForMillis = validForMillis;
    }
}
