package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-location's CurrentLocationRequest as its client reads it: granularity
 * (a), priority (b), maximum update age (c), duration (d), whether to bypass settings (e), throttle
 * behaviour (f) and the work source (g).
 */
public final class ng0 implements Parcelable {
    public final int a;
    public final int b;
    public final long c;
    public final long d;
    public final boolean e;
    public final int f;
    public final Object g;

    public ng0(int granularity, int priority, long maxUpdateAgeMillis, long durationMillis, boolean bypass, int throttleBehavior, Object workSource) {
        this.a = granularity;
        this.b = priority;
        this.c = maxUpdateAgeMillis;
        this.d = durationMillis;
        this.e = bypass;
        this.f = throttleBehavior;
        this.g = workSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(c);
        out.writeInt(a);
        out.writeInt(b);
        out.writeLong(d);
        out.writeInt(e ? 1 : 0);
        out.writeInt(f);
    }
}
