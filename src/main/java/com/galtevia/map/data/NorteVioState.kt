/*
 * Holds one snapshot of map display settings: overlay, wind indicator, marker overlay, map view
 * type and menu shortcut choices. Every property is nullable, so a snapshot can leave any setting
 * unset. The class has no methods and takes part only as a value built, compared or copied by
 * other code.
 */
package com.galtevia.map.data

import androidx.annotation.Keep
import ma.SerializedName
import rc.MapViewType
import rc.MarkerOverlay
import rc.OverlayModel
import rc.OverlayRenderMode
import rc.ParameterType
import rc.ReportMarkerOverlayType
import rc.WindIndicatorStyle
import uc.MapMenuShortcutOption

/**
 * The Keep annotation stops code shrinking from removing or renaming the class. Each property
 * after the first pairs its serialized name with a one-letter alternate, so keys must stay unique
 * when adding fields.
 */
@Keep
data class NorteVioState(
    @field:SerializedName(value = "overlayEnabled")
    val overlayEnabled: Boolean?,
    @field:SerializedName(alternate = ["a"], value = "activeParameterType")
    val activeParameterType: ParameterType?,
    @field:SerializedName(alternate = ["b"], value = "activeOverlayRenderMode")
    val activeOverlayRenderMode: OverlayRenderMode?,
    @field:SerializedName(alternate = ["c"], value = "windIndicatorsEnabled")
    val windIndicatorsEnabled: Boolean?,
    @field:SerializedName(alternate = ["d"], value = "activeWindIndicatorStyle")
    val activeWindIndicatorStyle: WindIndicatorStyle?,
    @field:SerializedName(alternate = ["e"], value = "activeOverlayModel")
    val activeOverlayModel: OverlayModel?,
    @field:SerializedName(alternate = ["f"], value = "markerOverlaysEnabled")
    val markerOverlaysEnabled: Boolean?,
    @field:SerializedName(alternate = ["g"], value = "activeMarkerOverlay")
    val activeMarkerOverlay: MarkerOverlay?,
    @field:SerializedName(alternate = ["h"], value = "activeReportMarkerOverlayType")
    val activeReportMarkerOverlayType: ReportMarkerOverlayType?,
    @field:SerializedName(alternate = ["i"], value = "activeMapViewType")
    val activeMapViewType: MapViewType?,
    @field:SerializedName(alternate = ["j"], value = "activeMapMenuShortcutOptions")
    val activeMapMenuShortcutOptions: Set<MapMenuShortcutOption>?
)
