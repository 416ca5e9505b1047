/*
 * Immutable mapping from overlay parameter type to a list of particle modes, of which only the
 * first entry is read. getOverlayTypeFor resolves the mode for one parameter and can turn a gust
 * entry that inherits from wind into the matching gust mode. withOverlayType returns an updated
 * copy and leaves this instance unchanged.
 */
package com.galtevia.map.data;

import com.galtevia.forecast.map.data.OverlayParameterType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import unnamed.ArgumentChecks;
import unnamed.ParticleMode;

public final class SecondaryOverlayTypeMapping {
    public static final int $stable = 8;
    private final Map<OverlayParameterType, List<ParticleMode>> mapping;

    public SecondaryOverlayTypeMapping(Map mapping) {
        this.mapping = mapping;
    }

    public final Map<OverlayParameterType, List<ParticleMode>> component1() {
        return this.mapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryOverlayTypeMapping)) {
            return false;
        }
        return ArgumentChecks.areEqual(this.mapping, ((SecondaryOverlayTypeMapping) obj).mapping);
    }

    public final Map<OverlayParameterType, List<ParticleMode>> getMapping() {
        return this.mapping;
    }

    public final ParticleMode getOverlayTypeFor(OverlayParameterType setting, boolean resolveInherited) {
        Map<OverlayParameterType, List<ParticleMode>> map = this.mapping;
        // A missing key falls back to a one-item NONE list, but a present, empty list makes
        // CollectionsKt.first throw NoSuchElementException.
        List<ParticleMode> list = map.get(setting);
        if (list == null) {
            list = CollectionsKt.listOf(ParticleMode.NONE);
        }
        ParticleMode particleMode = (ParticleMode) CollectionsKt.first(list);
        // Inheritance is resolved only when resolveInherited is true and only for GUSTS; every
        // other case returns the first stored mode.
        if (!resolveInherited || setting != OverlayParameterType.GUSTS) {
            return particleMode;
        }
        // Example: GUSTS maps to [GUST_INHERITED_FROM_WIND] and WIND to [WINDBARBS], so the result
        // is GUSTBARBS. If WIND is missing, its mode falls back to NONE, and NONE is returned.
        List<ParticleMode> windList = map.get(OverlayParameterType.WIND);
        if (windList == null) {
            windList = CollectionsKt.listOf(ParticleMode.NONE);
        }
        ParticleMode windParticleMode = (ParticleMode) CollectionsKt.first(windList);
        // Gusts inheriting from wind use the gust variant of the wind overlay type.
        return particleMode == ParticleMode.GUST_INHERITED_FROM_WIND ? windParticleMode == ParticleMode.WINDBARBS ? ParticleMode.GUSTBARBS : windParticleMode == ParticleMode.WINDVALUEGRID ? ParticleMode.GUSTVALUEGRID : windParticleMode : particleMode;
    }

    @Override
    public final int hashCode() {
        return this.mapping.hashCode();
    }

    public final SecondaryOverlayTypeMapping withOverlayType(OverlayParameterType setting, ParticleMode particleMode) {
        Map<OverlayParameterType, List<ParticleMode>> map = this.mapping;
        // The map is copied so this instance keeps its own map. The new entry replaces any
        // existing list for that key with a one-item list.
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        linkedHashMap.put(setting, CollectionsKt.listOf(particleMode));
        return new SecondaryOverlayTypeMapping(linkedHashMap);
    }

    @Override
    public final String toString() {
        return "SecondaryOverlayTypeMapping(mapping=" + this.mapping + ")";
    }
}
