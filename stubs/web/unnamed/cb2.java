package unnamed;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for play-services-location's LocationRequest builder as its client fills it: the values
 * are collected here and a() builds the request with the public LocationRequest.Builder.
 */
public final class cb2 {
    public int a;
    public long b;
    public long c;
    public long e;
    public int g;
    public boolean h;
    public int k;
    public boolean l;
    public Object m;

    public cb2(long intervalMillis, long minUpdateIntervalMillis) {
        this.b = intervalMillis;
        this.c = minUpdateIntervalMillis;
        this.e = Long.MAX_VALUE;
        this.a = 102;
    }

    /** Sets the priority. */
    public void b(int priority) {
        this.a = priority;
    }

    /** Sets the granularity. */
    public void c(int granularity) {
        this.g = granularity;
    }

    public LocationRequest a() {
        return new LocationRequest.Builder(a, b)
                .setMinUpdateIntervalMillis(c)
                .setDurationMillis(e)
                .setGranularity(g)
                .setWaitForAccurateLocation(h)
                .build();
    }
}
