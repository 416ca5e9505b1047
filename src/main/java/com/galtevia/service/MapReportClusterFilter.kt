/*
 * Trims a map report result to one zoom box, keeping reports whose spot position lies inside it
 * and clusters whose own position does.
 */
package com.galtevia.service

import com.galtevia.api.data.MapReportAPIResult
import com.galtevia.data.ApiResult
import com.galtevia.data.ZoomBoundingBox

internal class MapReportClusterFilter(
    private val service: MapReportService,
    private val box: ZoomBoundingBox
)
    : (ApiResult<MapReportAPIResult>) -> ApiResult<MapReportAPIResult> {
    override fun invoke(input: ApiResult<MapReportAPIResult>): ApiResult<MapReportAPIResult> {

        // A result without data is returned unchanged.
        val data = input.data ?: return input

        val resultReports = data.mapReports.filter {
            box.isInBoundingBox(it.spot.position)
        }

        val resultClusters = data.clusters.filter {
            box.isInBoundingBox(it.position)
        }

        // apiTimeData is taken from the input, so the trimmed result keeps the original fetch
        // times.
        return ApiResult.from(
            input,
            MapReportAPIResult(
                resultReports, resultClusters, data.apiTimeData
            )
        )
    }


}
