/*
 * Holds three long timestamps (lastModified, fetched, expires) and checks them against
 * System.currentTimeMillis(). The two constructors that take an int first fill fields from bit
 * flags, falling back to the current time, zero, or fetched minus one. The three-long constructor
 * stores its values as given. Equality and hashing cover all three fields.
 */
package unnamed;

import java.io.Serializable;

public final class ApiTimeData implements Serializable {
    public static final ApiTimeDataCompanion Companion = new ApiTimeDataCompanion();
    public final long expires;
    public final long fetched;
    public final long lastModified;

    /**
     * lastModified is always the current time. fetched is 0 when bit 2 of i is set, else j. When
     * bit 4 is set, expires becomes that fetched value minus one, else j2. Example: i = 4 and j =
     * 1000 give fetched 1000 and expires 999.
     */
    public ApiTimeData(int i, long j, long j2) {
        this(System.currentTimeMillis(), (i & 2) != 0 ? 0L : j, (i & 4) != 0 ? ((i & 2) != 0 ? 0L : j) - 1L : j2);
    }

    /**
     * Not expired only while fetched <= now < expires. Example with fetched 1000 and expires 2000:
     * now 1500 gives false, and now 2000 gives true. A fetched time later than now also gives
     * true.
     */
    public final boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.expires;

        long j2 = this.fetched;
        if (currentTimeMillis < j && j2 <= currentTimeMillis) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiTimeData)) {
            return false;
        }
        ApiTimeData apiTimeData = (ApiTimeData) obj;
        if (this.lastModified != apiTimeData.lastModified) {
            return false;
        }
        if (this.fetched != apiTimeData.fetched) {
            return false;
        }
        if (this.expires == apiTimeData.expires) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int iHashCode = DataClassHelpers.hashLong(Long.hashCode(this.lastModified) * 31, 31, this.fetched);
        return Long.hashCode(this.expires) + iHashCode;
    }

    public final String toString() {
        return DataClassHelpers.startToString(this.lastModified, "ApiTimeData(lastModified=", ", fetched=")
                .append(this.fetched).append(", expires=").append(this.expires).append(")").toString();
    }

    public ApiTimeData(long j, long j2, long j3) {
        this.lastModified = j;
        this.fetched = j2;
        this.expires = j3;
    }

    /**
     * Here a clear bit selects the default: bit 1 clear uses the current time, bit 2 clear gives
     * fetched 0, and bit 4 clear gives expires = fetched - 1. So i = 0 yields fetched 0 and
     * expires -1, which isExpired reports as expired.
     */
    public ApiTimeData(int i, long j, long j2, long j3) {
        this.lastModified = (i & 1) == 0 ? System.currentTimeMillis() : j;
        this.fetched = (i & 2) == 0 ? 0L : j2;
        this.expires = (i & 4) == 0 ? this.fetched - 1 : j3;
    }
}
