/*
 * Maps each overlay type to its chosen wind indicator and resolves gusts that inherit the wind
 * choice.
 */
package com.galtevia.map.data

import pc.OverlayType
import pc.WindIndicator

data class SecondaryOverlayTypeMapping (
    val mapping: Map<OverlayType, List<WindIndicator>>
) {
    fun getSecondaryOverlayType(overlayParameterType: OverlayType): WindIndicator {
        // An unmapped type falls back to NONE; only the first list entry is read.
        val mapped = (mapping[overlayParameterType] ?: listOf(WindIndicator.NONE)).first()
        // Inheriting gusts follow wind, so WIND mapped to WINDBARBS yields GUSTBARBS.
        if (overlayParameterType == OverlayType.GUSTS && mapped == WindIndicator.GUST_INHERITED_FROM_WIND) {
            val windMapped = (mapping[OverlayType.WIND] ?: listOf(WindIndicator.NONE)).first()
            return if (windMapped == WindIndicator.WINDBARBS ) WindIndicator.GUSTBARBS else windMapped
        }
        return mapped
    }

    fun withSecondaryOverlayType (overlayParameterType: OverlayType, secondaryOverlayType: WindIndicator) : SecondaryOverlayTypeMapping {
        // Copies the map so this instance stays unchanged.
        val updatedMapping = mapping.toMutableMap()
        updatedMapping[overlayParameterType] = listOf(secondaryOverlayType)
        return SecondaryOverlayTypeMapping(updatedMapping)
    }
}
