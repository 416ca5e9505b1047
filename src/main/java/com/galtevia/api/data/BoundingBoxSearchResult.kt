package com.galtevia.api.data

import com.galtevia.data.ApiTimeData
import com.galtevia.data.Spot

/**
 * The spots the backend finds in a map box.
 */
data class BoundingBoxSearchResult(val spots: List<Spot>, val apiTimeData: ApiTimeData)
