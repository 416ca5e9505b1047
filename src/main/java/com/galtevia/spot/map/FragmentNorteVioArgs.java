/*
 * Immutable value holder that wraps one MapSelection, with equality, hash and text form all
 * derived from that single field.
 */
package com.galtevia.spot.map;

import com.galtevia.forecast.map.MapSelection;

import unnamed.ArgumentChecks;
import unnamed.FragmentNorteVioArgsCompanion;

public final class FragmentNorteVioArgs {

    /**
     * MapSelection's stability flag, since mapSelection is the only field: 8, unstable, as it holds
     * a mutable Spot.
     */
    public static final int $stable = 8;

    /**
     * The only state, so equals, hashCode and toString all depend on it alone.
     */
    private final MapSelection mapSelection;

    public final MapSelection getMapSelection() {
        return mapSelection;
    }

    public FragmentNorteVioArgs(MapSelection mapSelection) {
        this.mapSelection = mapSelection;
    }

    /**
     * Returns the same field as getMapSelection.
     */
    public final MapSelection component1() {
        return mapSelection;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when it is the same instance, or another FragmentNorteVioArgs whose selection
        // ArgumentChecks.areEqual accepts.
        return this == o || ((o instanceof FragmentNorteVioArgs) && ArgumentChecks.areEqual(mapSelection, ((FragmentNorteVioArgs) o).mapSelection));
    }

    @Override
    public final int hashCode() {
        MapSelection mapSelection = this.mapSelection;
        // A null selection hashes to 0 instead of throwing.
        return mapSelection != null ? mapSelection.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FragmentNorteVioArgs(mapSelection=" + mapSelection + ")";
    }

    public static final FragmentNorteVioArgsCompanion Companion = new FragmentNorteVioArgsCompanion();
}
