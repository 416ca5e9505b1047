/*
 * Converts an optional JSON object into SpotTargeting made of spot id strings and bounding boxes.
 * A null object gives null and absent arrays give empty lists. A malformed element throws
 * JSONException out of parseSpotTargeting.
 */
package com.galtevia.api

import com.galtevia.data.BoundingBox
import com.galtevia.data.Position
import com.galtevia.data.SpotTargeting
import com.galtevia.service.RemoteConfigService
import org.json.JSONException
import org.json.JSONObject

class SpotTargetingParser(val remoteConfigService: RemoteConfigService) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parseSpotTargeting(json: JSONObject?): SpotTargeting? =
            json?.let {
                // optJSONArray returns null for a missing or non-array value, which leaves the
                // matching list empty.
                val spotIdsJson = it.optJSONArray("spot_ids")
                val spotIds: MutableList<String> = mutableListOf()
                spotIdsJson?.let { spotIdsJson ->
                    for (i in 0 until spotIdsJson.length()) {
                        val spotId = spotIdsJson.getString(i)
                        spotIds.add(spotId)
                    }
                }

                val boundingBoxesJson = it.optJSONArray("bounding_boxes")
                val boundingBoxes: MutableList<BoundingBox> = mutableListOf()
                boundingBoxesJson?.let { boundingBoxesJson ->
                    for (i in 0 until boundingBoxesJson.length()) {
                        val boundingBox = boundingBoxesJson.getJSONObject(i)
                        // Each box needs "sw" and "ne" arrays whose first two entries are numbers,
                        // and index 0 is passed first to Position. So
                        // {"sw":[1.5,2.5],"ne":[3.5,4.5]} gives BoundingBox(Position(1.5, 2.5),
                        // Position(3.5, 4.5)). Extra entries are ignored, and fewer than two
                        // throw.
                        val sw = boundingBox.getJSONArray("sw")
                        val ne = boundingBox.getJSONArray("ne")
                        boundingBoxes.add(
                            BoundingBox(
                                Position(sw.getDouble(0), sw.getDouble(1)),
                                Position(ne.getDouble(0), ne.getDouble(1)),
                            )
                        )
                    }
                }
                SpotTargeting(spotIds, boundingBoxes)
            }
    }
}
