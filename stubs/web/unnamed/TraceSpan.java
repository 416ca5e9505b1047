/* Stand-in for a timing trace of the ads SDK's internal metrics: start and end times, and the failure if one ended it. */
package unnamed;

public final class TraceSpan {
    public final int type;
    public long startMillis;
    public long endMillis;
    public Throwable failure;

    public TraceSpan(int type) {
        this.type = type;
    }

    public void begin() {
        startMillis = System.currentTimeMillis();
    }

    public void fail(Throwable error) {
        failure = error;
    }

    public void end() {
        endMillis = System.currentTimeMillis();
    }
}
