/*
 * Builds a nearby tide station from a JSON object whose short keys supply the name, direction,
 * distance and a latitude/longitude pair.
 */
package com.galtevia.data

import org.json.JSONException
import org.json.JSONObject

data class NearbyTideStation(
        val pos: Position,
        val name: String,
        val direction: Int,
        val distance: Double
) {

    companion object {
        /**
         * A missing key or a wrong value type makes the getter throw JSONException, which reaches
         * the caller; the coordinates pass through the Position constructor, so they are clamped
         * and wrapped.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): NearbyTideStation {
            return NearbyTideStation(
                    name = json.getString("n"),
                    direction = json.getInt("dir"),
                    distance = json.getDouble("d"),
                    pos = Position(json.getDouble("lat"), json.getDouble("lon"))
            )
        }
    }
}
