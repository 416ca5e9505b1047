/*
 * Immutable tag that binds a map marker to the layer it belongs to. The constructor takes the
 * marker first, then the layer, and refuses null for either. Equality needs an equal marker and
 * the very same layer object, and the hash is built from both fields.
 */
package com.galtevia.map.marker;

import com.galtevia.data.MapMarker;

import layers.LayerType;


public final class MapMarkerTag {
    private final LayerType layerType;
    private final MapMarker mapMarker;

    public MapMarkerTag(MapMarker mapMarker, LayerType layerType) {
        // Both checks run before any field is set, so a tag can never hold a null part, and
        // hashCode relies on that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerType, "layerType");
        this.mapMarker = mapMarker;
        this.layerType = layerType;
    }

    public final LayerType getLayerType() {
        return this.layerType;
    }

    public final MapMarker getMapMarker() {
        return this.mapMarker;
    }

    public final MapMarker component1() {
        return this.mapMarker;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The marker is compared by value and the layer by reference.
            return (other instanceof MapMarkerTag) && kotlin.jvm.internal.Intrinsics.areEqual(this.mapMarker, ((MapMarkerTag) other).mapMarker) && this.layerType == ((MapMarkerTag) other).layerType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a marker hash of 4 and a layer hash of 9 give 4 * 31 + 9 = 133.
        return this.layerType.hashCode() + (this.mapMarker.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MapMarkerTag(mapMarker=" + this.mapMarker + ", layerType=" + this.layerType + ")";
    }
}
