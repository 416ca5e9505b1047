package com.galtevia.spot.map;

import unnamed.ArgumentChecks;
import unnamed.FragmentNorteVioArgsCompanion;

/**
 * Value holder whose equality and hash depend only on mapSelection.
 */
public final class FragmentNorteVioArgs {

    /**
     * Copies MapSelection's $stable flag, since mapSelection is the only field.
     */
    public static final int $stable = MapSelection.$stable;

    private final MapSelection mapSelection;

    public final MapSelection getMapSelection() {
        return mapSelection;
    }

    public FragmentNorteVioArgs(MapSelection mapSelection) {
        this.mapSelection = mapSelection;
    }

    /**
     * Returns the same object as getMapSelection, for destructuring.
     */
    public final MapSelection component1() {
        return mapSelection;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || ((o instanceof FragmentNorteVioArgs) && ArgumentChecks.areEqual(mapSelection, ((FragmentNorteVioArgs) o).mapSelection));
    }

    @Override
    public final int hashCode() {
        MapSelection mapSelection = this.mapSelection;
        // A null selection hashes to 0.
        return mapSelection != null ? mapSelection.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "FragmentNorteVioArgs(mapSelection=" + mapSelection + ")";
    }

    public static final FragmentNorteVioArgsCompanion Companion = new FragmentNorteVioArgsCompanion();
}
