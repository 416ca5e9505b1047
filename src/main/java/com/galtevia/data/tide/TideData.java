/*
 * Pairs an ApiTimeData with tide entries keyed by timestamp, offering exact-key lookup and value
 * equality over both fields.
 */
package com.galtevia.data.tide;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ApiTimeData;
import unnamed.Tide;

public final class TideData {

    public static final int $stable = 0;

    private final ApiTimeData apiTimeData;
    private final Map<Long, Tide> tides;

    /**
     * apiTimeData is null-checked through getClass(). The map is kept by reference, so getTides
     * returns that same map, and because it was built as a LinkedHashMap it iterates in insertion
     * order.
     */
    public TideData(ApiTimeData apiTimeData, LinkedHashMap tides) {
        apiTimeData.getClass();
        this.apiTimeData = apiTimeData;
        this.tides = tides;
    }

    /**
     * Looks up by the exact boxed key. A timestamp with no entry returns null rather than a nearby
     * tide: for example, 1001 returns null when only 1000 is stored.
     */
    public final Tide getTide(long timestamp) {
        return (Tide) this.tides.get(Long.valueOf(timestamp));
    }

    public final Map getTides() {
        return this.tides;
    }

    /**
     * Gives the apiTimeData field, which has no other getter here.
     */
    public final ApiTimeData component1() {
        return this.apiTimeData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TideData)) {
            return false;
        }
        TideData tideData = (TideData) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.apiTimeData, tideData.apiTimeData)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tides, tideData.tides)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.tides.hashCode() + (this.apiTimeData.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        ApiTimeData apiTimeData = this.apiTimeData;
        Map tides = this.tides;
        StringBuilder sb = new StringBuilder("TideData(apiTimeData=");
        sb.append(apiTimeData);
        sb.append(", tides=");
        sb.append(tides);
        sb.append(")");
        return sb.toString();
    }
}
