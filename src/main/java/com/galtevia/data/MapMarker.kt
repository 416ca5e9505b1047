package com.galtevia.data

data class MapMarker(val id: String,
                     val name: String,
                     val keyword: String,
                     val size: Int?,
                     val num: Int?,
                     val position: Position,
                     val boundingBox: BoundingBox?,
                     val tags: Set<String>,
                     val isFilteredOut: Boolean = false,
                     var webcamMarkerInfo: WebcamMarkerInfo?,
                     var weatherData: WeatherData?,
                     val isSuspicious: Boolean
) {

    /**
     * Computed once at construction. Later changes to webcamMarkerInfo or weatherData do not
     * update these flags.
     */
    val isSomeLabel =
        mapMarkerType == MapMarkerType.PPL_LABEL ||
                mapMarkerType == MapMarkerType.REGION_LABEL ||
                mapMarkerType == MapMarkerType.COUNTRY_LABEL

    val isSomeSpotItem =
        (mapMarkerType == MapMarkerType.PPL_LABEL) ||
                (mapMarkerType == MapMarkerType.SPOT) ||
                (mapMarkerType == MapMarkerType.WEATHERSTATION)

    val isCapitalCity =
        mapMarkerType == MapMarkerType.PPL_LABEL && tags.contains("admin.lvlc")

    /**
     * Reads tags only. It can therefore be true even when mapMarkerType is WEBCAM or REPORT.
     */
    val isRegionCountryLabel =
        tags.contains("type.country") ||
                tags.contains("type.region")

    /**
     * Throws IllegalArgumentException if the spot has no position. A null keyword becomes "".
     */
    constructor(spot: Spot) : this(
        spot.spotId,
        spot.name,
        spot.keyword ?: "",
        null,
        null,
        spot.position ?: throw IllegalArgumentException(),
        null,
        spot.tags,
        false,
        null,
        null,
        false
    )

    constructor(webcamInfo: WebcamMarkerInfo) : this(
        webcamInfo.webcamInfo.position.hashCode().toString(),
        webcamInfo.webcamInfo.name,
        "",
        null,
        null,
        webcamInfo.webcamInfo.position,
        null,
        setOf(),
        false,
        webcamInfo,
        null,
        false
    )

    val mapMarkerType: MapMarkerType
        get() {
            // The order decides the type. Webcam and report data win over tags, and the first
            // matching tag wins, so "meta.label" together with "type.cluster" gives PPL_LABEL.
            return when {
                webcamMarkerInfo != null -> MapMarkerType.WEBCAM
                weatherData != null -> MapMarkerType.REPORT
                tags.contains("meta.label") -> MapMarkerType.PPL_LABEL
                tags.contains("type.cluster") -> MapMarkerType.CLUSTER
                tags.contains("type.region") -> MapMarkerType.REGION_LABEL
                tags.contains("type.country") -> MapMarkerType.COUNTRY_LABEL
                tags.contains("meteo.has_report") -> MapMarkerType.WEATHERSTATION
                else -> MapMarkerType.SPOT
            }
        }

    /** The marker's type, as the left-out marker painters ask for it. */
    fun getType(): MapMarkerType = mapMarkerType

    /** Whether the marker is a place, region or country label. */
    fun isLabel(): Boolean = isSomeLabel

    /** A spot, weather station or place: a marker the map's picker opens (the map picker asks). */
    fun isSpotMarker(): Boolean = isSomeSpotItem

    /** A place (town) label. */
    fun isPlace(): Boolean = mapMarkerType == MapMarkerType.PPL_LABEL

    /** Region and country labels are drawn in capitals. */
    fun isUpperCase(): Boolean = isRegionCountryLabel

    /** How many spots a cluster marker stands for. */
    fun getClusterSize(): Int? = num

    fun getWebcamInfo(): WebcamMarkerInfo? = webcamMarkerInfo

    /** No marker stands for the user's location: the map's own location layer draws it. */
    fun isUserLocation(): Boolean = false

    /** The id of the spot a spot marker stands for (its marker id). */
    fun getSpotId(): String = id

    /** The text shown with the marker: its name. */
    fun getDetails(): String = name

    /**
     * Builds a new Spot on every access. Its features are derived from the tags alone.
     */
    val spot: Spot
        get() = Spot(id, name, ApiTimeData()).apply {
            position = this@MapMarker.position
            tags = this@MapMarker.tags.toMutableSet()
            keyword = this@MapMarker.keyword
            features = SpotFeatures.fromTagsOnly(this.tags)
        }

    /**
     * Only id, webcamMarkerInfo and weatherData are compared. A toFiltered copy therefore equals
     * its source.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            javaClass != other?.javaClass -> false
            else -> {
                other as MapMarker

                if (id != other.id) return false
                if (webcamMarkerInfo != other.webcamMarkerInfo) return false
                if (weatherData != other.weatherData) return false

                true
            }
        }
    }

    /**
     * Uses the same fields as equals. Changing the var fields alters the hash while the marker
     * sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (webcamMarkerInfo?.hashCode() ?: 0)
        result = 31 * result + (weatherData?.hashCode() ?: 0)
        return result
    }

    /**
     * Copies every field but sets isFilteredOut to true.
     */
    fun toFiltered() = MapMarker(id, name, keyword, size, num, position, boundingBox, tags, true, webcamMarkerInfo, weatherData, isSuspicious)

    override fun toString(): String {
        return "MapMarker(id=$id, name=$name, keyword=$keyword, size=$size, num=$num, position=$position, boundingBox=$boundingBox, tags=$tags, isFilteredOut=$isFilteredOut, webcamMarkerInfo=$webcamMarkerInfo, weatherData=$weatherData, isSuspicious=$isSuspicious)"
    }

}
