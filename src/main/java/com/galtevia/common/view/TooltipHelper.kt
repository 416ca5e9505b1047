/*
 * Bundles a balloon tooltip with the view it anchors to, plus an optional gravity and distance.
 */
package com.galtevia.common.view

import android.view.View
import com.skydoves.balloon.Balloon
import com.galtevia.data.TooltipGravity

class TooltipHelper {
    data class TooltipConfig(
        val balloon: Balloon,
        val anchorView: View,
        val tooltipGravity: TooltipGravity?,
        val distance: Int? = null
    )
}
