/*
 * Holds one map template entry for each content type.
 */
package com.galtevia.data

import com.galtevia.api.ContentType

data class MapTemplateResultV3(
        val templates: Map<ContentType, MapTemplateResultV3Entry>
)
