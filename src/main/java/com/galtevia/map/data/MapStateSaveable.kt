/*
 * Holds the map settings as a record that Gson reads and writes. Every field is nullable, so keys
 * missing from stored JSON come back as null. Most fields also accept a one-letter alternate key
 * when read, but Gson always writes the full name. Enum-like choices are kept as plain strings.
 */
package com.galtevia.map.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galtevia.data.AppUpsellState

@Keep
data class MapStateSaveable(
    @SerializedName("overlayEnabled")
    val overlayEnabled: Boolean?,
    @SerializedName(value="activeParameterType", alternate = ["a"])
    val activeParameterType: String?,
    @SerializedName(value="activeOverlayRenderMode", alternate = ["b"])
    val activeOverlayRenderMode: String?,
    @SerializedName("secondaryOverlayTypeMapping")
    val secondaryOverlayTypeMapping: Map<String, List<String>>?,
    @SerializedName(value="activeWindIndicatorStyle", alternate = ["d"])
    val activeWindIndicatorStyle: String?,
    @SerializedName(value="activeOverlayModel", alternate = ["e"])
    val activeOverlayModel: String?,
    @SerializedName(value="markerOverlaysEnabled", alternate = ["f"])
    val markerOverlaysEnabled: Boolean?,
    @SerializedName(value="activeMarkerOverlay", alternate = ["g"])
    val activeMarkerOverlay: String?,
    @SerializedName(value="activeReportMarkerOverlayType", alternate = ["h"])
    val activeReportMarkerOverlayType: String?,
    @SerializedName(value="activeMapViewType", alternate = ["i"])
    val activeMapViewType: String?,
    @SerializedName(value="activeMapMenuShortcutOptions", alternate = ["j"])
    val activeMapMenuShortcutOptions: Set<String>?,
    @SerializedName("enabledMarkerLayers")
    val enabledMarkerLayers: Set<String>?,
    @SerializedName("mapUpsellState")
    val mapUpsellState: AppUpsellState?
)
