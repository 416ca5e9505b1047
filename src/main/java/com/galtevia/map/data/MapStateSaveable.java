/*
 * Serializable snapshot of map display settings: overlay and marker choices, a per-parameter
 * secondary overlay mapping, menu shortcut and marker layer sets, an upsell state and a migration
 * flag. The fourteen properties are serialization elements 0 to 13 in declaration order.
 * write$Self$app_release encodes them in that order, and the seenFields constructor builds an
 * instance only if every element was seen. Collection and enum elements get their serializers from
 * the shared lazy $childSerializers array, indexed by the same element numbers, while strings and
 * booleans use the built-in serializers directly. The nine-argument constructor builds a value
 * from code, leaving four settings null and marking the mapping as migrated.
 */
package com.galtevia.map.data;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.galtevia.data.AppUpsellState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ArgumentChecks;
import unnamed.MapStateSaveableCompanion;
import unnamed.MapStateSaveableSerializer;
import unnamed.StringBuilderHelper;

public final class MapStateSaveable {
    public static final int $stable = 0;
    /**
     * Child serializers are indexed by element position. Only elements 3, 10, 11 and 12 (the map,
     * both sets and AppUpsellState) have one, and each is created lazily on first use. Reordering fields
     * means moving these slots to match.
     */
    private static final Lazy[] $childSerializers = {null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE))),
            null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashSetSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashSetSerializer(StringSerializer.INSTANCE)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.galtevia.map.AppUpsellState", AppUpsellState.values())),
            null};
    public static final MapStateSaveableCompanion Companion = new MapStateSaveableCompanion();
    /**
     * Element 0. Every property is nullable and is stored as given with no copy, so the map and
     * sets are the very instances passed to the constructor.
     */
    private final Boolean overlayEnabled;
    private final String activeParameterType;
    private final String activeOverlayRenderMode;
    /**
     * Element 3, written through a LinkedHashMap serializer of string keys to string lists, so
     * entry order is kept when it is decoded.
     */
    private final Map<String, List<String>> secondaryOverlayTypeMapping;
    private final String activeWindIndicatorStyle;
    private final String activeOverlayModel;
    private final Boolean markerOverlaysEnabled;
    private final String activeMarkerOverlay;
    private final String activeReportMarkerOverlayType;
    private final String activeMapViewType;
    /**
     * Elements 10 and 11 both use LinkedHashSet serializers of strings, so item order is kept when
     * decoded.
     */
    private final Set<String> activeMapMenuShortcutOptions;
    private final Set<String> enabledMarkerLayers;
    /**
     * Element 12, serialized through the lazy EnumSerializer, whose allowed values are exactly
     * AppUpsellState.values().
     */
    private final AppUpsellState mapUpsellState;
    /**
     * Element 13. The code-side constructor always sets it to TRUE, while a decoded instance keeps
     * whatever was stored, including null.
     */
    private final Boolean wasSecondaryOverlayTypeMappingMigrated;

    /**
     * Decoding constructor. seenFields is a bit mask that is checked against 16383 before any
     * field is set.
     */
    public MapStateSaveable(int seenFields, Boolean overlayEnabled, String activeParameterType, String activeOverlayRenderMode, Map secondaryOverlayTypeMapping, String activeWindIndicatorStyle, String activeOverlayModel, Boolean markerOverlaysEnabled, String activeMarkerOverlay, String activeReportMarkerOverlayType, String activeMapViewType, Set activeMapMenuShortcutOptions, Set enabledMarkerLayers, AppUpsellState mapUpsellState, Boolean wasSecondaryOverlayTypeMappingMigrated) {
        // 16383 is 2^14 - 1, the low fourteen bits, one for each element from 0 to 13, so every
        // element must be marked. For example, seenFields 8191 lacks bit 13, and 8191 & 16383 =
        // 8191 fails the test.
        if (16383 != (seenFields & 16383)) {
            // Reports against the serializer's descriptor, passing 16383 as the expected mask so
            // the unset bits can be tied to element names.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 16383, MapStateSaveableSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Values are assigned as given with no defaults, so a null decoded for any element stays
        // null.
        this.overlayEnabled = overlayEnabled;
        this.activeParameterType = activeParameterType;
        this.activeOverlayRenderMode = activeOverlayRenderMode;
        this.secondaryOverlayTypeMapping = secondaryOverlayTypeMapping;
        this.activeWindIndicatorStyle = activeWindIndicatorStyle;
        this.activeOverlayModel = activeOverlayModel;
        this.markerOverlaysEnabled = markerOverlaysEnabled;
        this.activeMarkerOverlay = activeMarkerOverlay;
        this.activeReportMarkerOverlayType = activeReportMarkerOverlayType;
        this.activeMapViewType = activeMapViewType;
        this.activeMapMenuShortcutOptions = activeMapMenuShortcutOptions;
        this.enabledMarkerLayers = enabledMarkerLayers;
        this.mapUpsellState = mapUpsellState;
        this.wasSecondaryOverlayTypeMappingMigrated = wasSecondaryOverlayTypeMappingMigrated;
    }

    /**
     * Returns the shared array itself, not a copy, so it hands out the same lazy serializers that
     * write$Self$app_release uses.
     */
    public static final Lazy[] _childSerializers$cp() {
        return $childSerializers;
    }

    /**
     * Writes all fourteen elements in index order 0 to 13, with no skip for any value, each
     * through encodeNullableSerializableElement, so a null property is written as null rather than
     * left out. These indexes must match the descriptor and the $childSerializers slots 3, 10, 11
     * and 12.
     */
    public static final void write$Self$app_release(MapStateSaveable mapStateSaveable, CompositeEncoder encoder, SerialDescriptor serialDescriptor) {
        Lazy[] childSerializers = $childSerializers;
        encoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, mapStateSaveable.overlayEnabled);
        // One StringSerializer reference is reused for the seven string elements: 1, 2, 4, 5, 7, 8
        // and 9.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, mapStateSaveable.activeParameterType);
        encoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, mapStateSaveable.activeOverlayRenderMode);
        // getValue builds the map serializer on first use. In PUBLICATION mode, concurrent first
        // calls may each build one, but all then read a single published value.
        encoder.encodeNullableSerializableElement(serialDescriptor, 3, (KSerializer) childSerializers[3].getValue(), mapStateSaveable.secondaryOverlayTypeMapping);
        encoder.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, mapStateSaveable.activeWindIndicatorStyle);
        encoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, mapStateSaveable.activeOverlayModel);
        encoder.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, mapStateSaveable.markerOverlaysEnabled);
        encoder.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, mapStateSaveable.activeMarkerOverlay);
        encoder.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, mapStateSaveable.activeReportMarkerOverlayType);
        encoder.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, mapStateSaveable.activeMapViewType);
        encoder.encodeNullableSerializableElement(serialDescriptor, 10, (KSerializer) childSerializers[10].getValue(), mapStateSaveable.activeMapMenuShortcutOptions);
        encoder.encodeNullableSerializableElement(serialDescriptor, 11, (KSerializer) childSerializers[11].getValue(), mapStateSaveable.enabledMarkerLayers);
        encoder.encodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) childSerializers[12].getValue(), mapStateSaveable.mapUpsellState);
        encoder.encodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, mapStateSaveable.wasSecondaryOverlayTypeMappingMigrated);
    }

    /**
     * Returns element 0, the same value as getOverlayEnabled.
     */
    public final Boolean component1() {
        return this.overlayEnabled;
    }

    /**
     * Compares all fourteen properties in declaration order and returns false at the first one
     * that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapStateSaveable)) {
            return false;
        }
        MapStateSaveable mapStateSaveable = (MapStateSaveable) obj;
        if (!ArgumentChecks.areEqual(this.overlayEnabled, mapStateSaveable.overlayEnabled)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeParameterType, mapStateSaveable.activeParameterType)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeOverlayRenderMode, mapStateSaveable.activeOverlayRenderMode)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.secondaryOverlayTypeMapping, mapStateSaveable.secondaryOverlayTypeMapping)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeWindIndicatorStyle, mapStateSaveable.activeWindIndicatorStyle)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeOverlayModel, mapStateSaveable.activeOverlayModel)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.markerOverlaysEnabled, mapStateSaveable.markerOverlaysEnabled)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeMarkerOverlay, mapStateSaveable.activeMarkerOverlay)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeReportMarkerOverlayType, mapStateSaveable.activeReportMarkerOverlayType)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeMapViewType, mapStateSaveable.activeMapViewType)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.activeMapMenuShortcutOptions, mapStateSaveable.activeMapMenuShortcutOptions)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(this.enabledMarkerLayers, mapStateSaveable.enabledMarkerLayers)) {
            return false;
        }
        // The upsell state is an enum constant, so it is compared by identity; the other
        // properties go through ArgumentChecks.areEqual.
        if (this.mapUpsellState != mapStateSaveable.mapUpsellState) {
            return false;
        }
        return ArgumentChecks.areEqual(this.wasSecondaryOverlayTypeMappingMigrated, mapStateSaveable.wasSecondaryOverlayTypeMappingMigrated);
    }

    public final String getActiveMapViewType() {
        return this.activeMapViewType;
    }

    public final String getActiveMarkerOverlay() {
        return this.activeMarkerOverlay;
    }

    public final String getActiveOverlayModel() {
        return this.activeOverlayModel;
    }

    public final String getActiveOverlayRenderMode() {
        return this.activeOverlayRenderMode;
    }

    public final String getActiveParameterType() {
        return this.activeParameterType;
    }

    public final String getActiveReportMarkerOverlayType() {
        return this.activeReportMarkerOverlayType;
    }

    public final String getActiveWindIndicatorStyle() {
        return this.activeWindIndicatorStyle;
    }

    public final Set<String> getEnabledMarkerLayers() {
        return this.enabledMarkerLayers;
    }

    public final AppUpsellState getMapUpsellState() {
        return this.mapUpsellState;
    }

    public final Boolean getMarkerOverlaysEnabled() {
        return this.markerOverlaysEnabled;
    }

    public final Boolean getOverlayEnabled() {
        return this.overlayEnabled;
    }

    /**
     * Returns the stored map itself; likewise the set getters return the same instances the
     * constructor received.
     */
    public final Map<String, List<String>> getSecondaryOverlayTypeMapping() {
        return this.secondaryOverlayTypeMapping;
    }

    public final Set<String> getActiveMapMenuShortcutOptions() {
        return this.activeMapMenuShortcutOptions;
    }

    /**
     * Folds the fourteen properties in declaration order as result = (result + h) * 31, where a
     * null counts as 0 and there is no multiply after the last one. An instance with every
     * property null hashes to 0. If only the migration flag is TRUE, the hash is Boolean.TRUE's
     * 1231. The int arithmetic wraps on overflow.
     */
    @Override
    public final int hashCode() {
        Boolean overlayEnabled = this.overlayEnabled;
        int result = (overlayEnabled == null ? 0 : overlayEnabled.hashCode()) * 31;
        String activeParameterType = this.activeParameterType;
        result = (result + (activeParameterType == null ? 0 : activeParameterType.hashCode())) * 31;
        String activeOverlayRenderMode = this.activeOverlayRenderMode;
        result = (result + (activeOverlayRenderMode == null ? 0 : activeOverlayRenderMode.hashCode())) * 31;
        Map<String, List<String>> secondaryOverlayTypeMapping = this.secondaryOverlayTypeMapping;
        result = (result + (secondaryOverlayTypeMapping == null ? 0 : secondaryOverlayTypeMapping.hashCode())) * 31;
        String activeWindIndicatorStyle = this.activeWindIndicatorStyle;
        result = (result + (activeWindIndicatorStyle == null ? 0 : activeWindIndicatorStyle.hashCode())) * 31;
        String activeOverlayModel = this.activeOverlayModel;
        result = (result + (activeOverlayModel == null ? 0 : activeOverlayModel.hashCode())) * 31;
        Boolean markerOverlaysEnabled = this.markerOverlaysEnabled;
        result = (result + (markerOverlaysEnabled == null ? 0 : markerOverlaysEnabled.hashCode())) * 31;
        String activeMarkerOverlay = this.activeMarkerOverlay;
        result = (result + (activeMarkerOverlay == null ? 0 : activeMarkerOverlay.hashCode())) * 31;
        String activeReportMarkerOverlayType = this.activeReportMarkerOverlayType;
        result = (result + (activeReportMarkerOverlayType == null ? 0 : activeReportMarkerOverlayType.hashCode())) * 31;
        String activeMapViewType = this.activeMapViewType;
        result = (result + (activeMapViewType == null ? 0 : activeMapViewType.hashCode())) * 31;
        Set<String> activeMapMenuShortcutOptions = this.activeMapMenuShortcutOptions;
        result = (result + (activeMapMenuShortcutOptions == null ? 0 : activeMapMenuShortcutOptions.hashCode())) * 31;
        Set<String> enabledMarkerLayers = this.enabledMarkerLayers;
        result = (result + (enabledMarkerLayers == null ? 0 : enabledMarkerLayers.hashCode())) * 31;
        AppUpsellState mapUpsellState = this.mapUpsellState;
        result = (result + (mapUpsellState == null ? 0 : mapUpsellState.hashCode())) * 31;
        Boolean wasSecondaryOverlayTypeMappingMigrated = this.wasSecondaryOverlayTypeMappingMigrated;
        return result + (wasSecondaryOverlayTypeMappingMigrated == null ? 0 : wasSecondaryOverlayTypeMappingMigrated.hashCode());
    }

    /**
     * Builds MapStateSaveable(name=value, ...) over all fourteen properties in declaration order;
     * a null value appends as the text null.
     */
    @Override
    public final String toString() {
        Boolean overlayEnabled = this.overlayEnabled;
        String activeParameterType = this.activeParameterType;
        String activeOverlayRenderMode = this.activeOverlayRenderMode;
        Map<String, List<String>> secondaryOverlayTypeMapping = this.secondaryOverlayTypeMapping;
        String activeWindIndicatorStyle = this.activeWindIndicatorStyle;
        String activeOverlayModel = this.activeOverlayModel;
        Boolean markerOverlaysEnabled = this.markerOverlaysEnabled;
        String activeMarkerOverlay = this.activeMarkerOverlay;
        String activeReportMarkerOverlayType = this.activeReportMarkerOverlayType;
        String activeMapViewType = this.activeMapViewType;
        Set<String> activeMapMenuShortcutOptions = this.activeMapMenuShortcutOptions;
        Set<String> enabledMarkerLayers = this.enabledMarkerLayers;
        AppUpsellState mapUpsellState = this.mapUpsellState;
        Boolean wasSecondaryOverlayTypeMappingMigrated = this.wasSecondaryOverlayTypeMappingMigrated;
        StringBuilder builder = new StringBuilder();
        builder.append("MapStateSaveable(overlayEnabled=");
        builder.append(overlayEnabled);
        builder.append(", activeParameterType=");
        builder.append(activeParameterType);
        builder.append(", activeOverlayRenderMode=");
        builder.append(activeOverlayRenderMode);
        builder.append(", secondaryOverlayTypeMapping=");
        builder.append(secondaryOverlayTypeMapping);
        builder.append(", activeWindIndicatorStyle=");
        // The arguments follow the output order: the wind indicator style value, the overlay model
        // label and value, then the marker overlays label.
        StringBuilderHelper.appendAll(builder, activeWindIndicatorStyle, ", activeOverlayModel=", activeOverlayModel, ", markerOverlaysEnabled=");
        builder.append(markerOverlaysEnabled);
        builder.append(", activeMarkerOverlay=");
        builder.append(activeMarkerOverlay);
        builder.append(", activeReportMarkerOverlayType=");
        // Same pattern: the report marker type value, the map view type label and value, then the
        // shortcut options label.
        StringBuilderHelper.appendAll(builder, activeReportMarkerOverlayType, ", activeMapViewType=", activeMapViewType, ", activeMapMenuShortcutOptions=");
        builder.append(activeMapMenuShortcutOptions);
        builder.append(", enabledMarkerLayers=");
        builder.append(enabledMarkerLayers);
        builder.append(", mapUpsellState=");
        builder.append(mapUpsellState);
        builder.append(", wasSecondaryOverlayTypeMappingMigrated=");
        builder.append(wasSecondaryOverlayTypeMappingMigrated);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Constructor for building state in code. overlayEnabled, activeWindIndicatorStyle,
     * markerOverlaysEnabled and activeMarkerOverlay are always null, and
     * wasSecondaryOverlayTypeMappingMigrated is always TRUE, so an instance made here and then
     * written carries the migrated flag. It does no seenFields check. The mapping and marker layer
     * arguments must be a LinkedHashMap and a LinkedHashSet, the same concrete types the element 3
     * and 11 serializers decode to, while the shortcut set may be any Set.
     */
    public MapStateSaveable(String activeParameterType, String activeOverlayRenderMode, LinkedHashMap secondaryOverlayTypeMapping, String activeOverlayModel, String activeReportMarkerOverlayType, String activeMapViewType, Set activeMapMenuShortcutOptions, LinkedHashSet enabledMarkerLayers, AppUpsellState mapUpsellState) {
        this.overlayEnabled = null;
        this.activeParameterType = activeParameterType;
        this.activeOverlayRenderMode = activeOverlayRenderMode;
        this.secondaryOverlayTypeMapping = secondaryOverlayTypeMapping;
        this.activeWindIndicatorStyle = null;
        this.activeOverlayModel = activeOverlayModel;
        this.markerOverlaysEnabled = null;
        this.activeMarkerOverlay = null;
        this.activeReportMarkerOverlayType = activeReportMarkerOverlayType;
        this.activeMapViewType = activeMapViewType;
        this.activeMapMenuShortcutOptions = activeMapMenuShortcutOptions;
        this.enabledMarkerLayers = enabledMarkerLayers;
        this.mapUpsellState = mapUpsellState;
        this.wasSecondaryOverlayTypeMappingMigrated = Boolean.TRUE;
    }
}
