package com.galtevia.data

/**
 * Either list may be empty; nothing here requires a non-empty list.
 */
data class SpotTargeting(

    /**
     * IDs of the targeted spots
     */
    val spotIds: List<String>,

    /**
     * Spots within these bounding boxes are targeted.
     */
    val boundingBoxes: List<BoundingBox>

)
