/*
 * Checks that a SearchFilter built by chained withCriterion calls narrows autocomplete results to
 * the spots that carry every chosen tag, and that its map-list variant also lets clusters through.
 * Each withCriterion call returns the filter that the next call builds on.
 */
package com.galtevia.search

import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.data.Spot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import searchfilter.FilterCriterion

class SearchFilterTest {
    /**
     * Builds a spot whose id is also its name, with the given tags as a set, so a repeated tag
     * counts once.
     */
    private fun spot(id: String, vararg tags: String) = Spot(id, id).also { it.tags = tags.toSet() }

    private val kiteAndTide = spot("a", "sport.kitesurfing", "meteo.has_tide")
    private val kite = spot("b", "sport.kitesurfing")
    private val cluster = spot("c", "type.cluster")

    @Test
    fun searchResultsKeepOnlySpotsWithEveryChosenTag() {
        val filter = SearchFilter(emptySet())
            .withCriterion(FilterCriterion.KITESURFING, true)
            .withCriterion(FilterCriterion.TIDE_FORECAST, true)
        val result = AutoCompleteSearchResult(listOf(kiteAndTide, kite, cluster), pattern = "ki")

        assertEquals(listOf(kiteAndTide), filter.filterSpots(result).spots)
        // the map's spot list keeps clusters whatever their tags
        assertEquals(listOf(kiteAndTide, cluster), filter.filterSpotList(listOf(kiteAndTide, kite, cluster)))
        // switching a criterion off again leaves a filter without criteria, which passes everything
        val none = filter.withCriterion(FilterCriterion.KITESURFING, false).withCriterion(FilterCriterion.TIDE_FORECAST, false)
        // assertSame, not assertEquals: once no criterion is left, the filter hands back the very
        // same result object instead of a filtered copy.
        assertSame(result, none.filterSpots(result))
    }
}
