package unnamed;

/**
 * Stand-in for ExoPlayer's TimestampSearchResult (ads SDK copy): the kind of result (0 found, -1
 * overestimate, -2 underestimate, -3 none), the timestamp and the byte offset. d is "no timestamp".
 */
public final class uj5 {
    public static final uj5 d = new uj5(-3, -9223372036854775807L, -1L);

    public final int a;
    public final long b;
    public final long c;

    public uj5(int type, long timestampUs, long bytePosition) {
        this.a = type;
        this.b = timestampUs;
        this.c = bytePosition;
    }
}
