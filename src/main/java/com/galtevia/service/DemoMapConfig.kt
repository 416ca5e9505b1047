/*
 * Groups six mutable string-keyed maps of demo map settings, such as positions, horizons, models
 * and search text.
 */
package com.galtevia.service

data class DemoMapConfig(var FAVORITE_MAP_POSITIONS: Map<String, Any>,
                          var REPORT_MAP_POSITIONS: Map<String, Any>,
                          var MAP_START_HORIZONS: Map<String, String>,
                          var MAP_SELECTION_HORIZONS: Map<String, String>,
                          var MAP_MODELS: Map<String, String>,
                          var SEARCH_TEXT: Map<String, String>)
