/*
 * Immutable key naming one highlighted map marker by its id together with the layer it lives on.
 * Both parts are required, and equality and hashing use both, so the same id on two layers gives
 * two distinct keys.
 */
package com.galtevia.map.marker;

import layers.LayerType;

import util.Checks;

public final class HighlightedMarkerInfo {
    private final String id;
    private final LayerType layerType;

    /**
     * Each argument is checked for null here, which lets hashCode call both fields without
     * guarding.
     */
    public HighlightedMarkerInfo(String id, LayerType layerType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerType, "layerType");
        this.id = id;
        this.layerType = layerType;
    }

    public final String getId() {
        return this.id;
    }

    public final LayerType getLayerType() {
        return this.layerType;
    }

    public final String component1() {
        return this.id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The layer type is compared by reference, not with equals.
            return (other instanceof HighlightedMarkerInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((HighlightedMarkerInfo) other).id) && this.layerType == ((HighlightedMarkerInfo) other).layerType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, an id hash of 3 and a layer hash of 7 give 3 * 31 + 7 = 100.
        return this.layerType.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HighlightedMarkerInfo(id=" + this.id + ", layerType=" + this.layerType + ")";
    }
}
