/*
 * Holds one autocomplete search answer: matching spots, regions and countries, plus timing data
 * and the searched pattern.
 */
package com.galtevia.api.data

import com.galtevia.data.ApiTimeData
import com.galtevia.data.Region
import com.galtevia.data.Spot

data class AutoCompleteSearchResult(
    val spots: List<Spot> = listOf(),
    val regions: List<Region> = listOf(),
    val countries: List<Region> = listOf(),
    val apiTimeData: ApiTimeData = ApiTimeData(),
    val pattern: String
) {
    /**
     * True when all three result lists are empty; apiTimeData and pattern are not considered.
     */
    val isEmpty: Boolean
        get() = spots.isEmpty() && regions.isEmpty() && countries.isEmpty()
}
