/*
 * Narrows spot search results to spots carrying every tag named by the criteria. Filters are
 * immutable values: withCriterion returns a new filter, and getTagSet turns its criteria into the
 * tag set that both filtering methods check.
 */
package com.galtevia.search

import com.galtevia.api.data.AutoCompleteSearchResult
import com.galtevia.data.Spot
import searchfilter.FilterCriterion

data class SearchFilter(val searchFilterCriteria: Set<FilterCriterion>) {

    fun filterSpots(result: AutoCompleteSearchResult): AutoCompleteSearchResult {
        // With no criteria the same result object comes back; otherwise a new result is built,
        // even if no spot is removed.
        return if (searchFilterCriteria.isNotEmpty()) {
            val filterTagSet = getTagSet()
            val filteredSpots = result.spots.filter { spot ->
                if (filterTagSet.isNotEmpty()) {
                    // A spot must hold all tags. With tags {a, b}, a spot tagged only a is
                    // dropped.
                    filterTagSet.all { filterTag ->
                        spot.tags.contains(filterTag)
                    }
                } else {
                    true
                }
            }
            AutoCompleteSearchResult(filteredSpots, result.regions, result.countries, result.apiTimeData, result.pattern)
        } else {
            result
        }
    }

    fun withCriterion(filterCriteria: FilterCriterion, enabled: Boolean): SearchFilter {
        // Works on a copy, so this filter's own set never changes.
        val newCriteria = searchFilterCriteria.toMutableSet()
        if (enabled) {
            newCriteria.add(filterCriteria)
            return SearchFilter(newCriteria)
        } else {
            newCriteria.remove(filterCriteria)
            return SearchFilter(newCriteria)
        }
    }

    fun filterSpotList(spots: List<Spot>): List<Spot> {
        return if (searchFilterCriteria.isNotEmpty()) {
            val tagSet = getTagSet()
            spots.mapNotNull { spot ->
                if (tagSet.isNotEmpty()) {
                    // Unlike filterSpots, this keeps spots tagged type.cluster whatever their
                    // other tags.
                    if (tagSet.all { spot.tags.contains(it) } || spot.tags.contains("type.cluster")) {
                        spot
                    } else {
                        null
                    }
                } else {
                    spot
                }
            }
        } else {
            spots
        }
    }

    /**
     * Criteria with an empty tag are skipped and duplicate tags merge. If every tag is empty, the
     * set is empty and nothing is filtered out.
     */
    fun getTagSet() =
        searchFilterCriteria.filter { it.tag.isNotEmpty() }.map { it.tag }.toHashSet()
}
