/*
 * Bundles a list of spot ids with a list of bounding boxes and compares instances by the contents
 * of both lists.
 */
package com.galtevia.data;

import java.util.ArrayList;
import java.util.List;


public final class SpotTargeting {
    public static final int $stable = 0;

    private final List<String> spotIds;
    private final List<BoundingBox> boundingBoxes;

    /**
     * Keeps the given lists themselves, so later changes by the caller show through the getters.
     */
    public SpotTargeting(ArrayList spotIds, ArrayList boundingBoxes) {
        this.spotIds = spotIds;
        this.boundingBoxes = boundingBoxes;
    }

    public final List getBoundingBoxes() {
        return this.boundingBoxes;
    }

    public final List getSpotIds() {
        return this.spotIds;
    }

    public final List<String> component1() {
        return this.spotIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SpotTargeting)) {
            return false;
        } else {
            SpotTargeting that = (SpotTargeting) other;
            // List equality is element by element and order-sensitive, so [a, b] differs from [b,
            // a].
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spotIds, that.spotIds)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.boundingBoxes, that.boundingBoxes);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null. Two empty lists give 31 * 1 + 1 = 32, since an empty List
        // hashes to 1.
        int spotIdsHash = this.spotIds.hashCode();
        return spotIdsHash * 31 + this.boundingBoxes.hashCode();
    }

    @Override
    public final String toString() {
        return "SpotTargeting(spotIds=" + this.spotIds + ", boundingBoxes=" + this.boundingBoxes + ')';
    }
}
