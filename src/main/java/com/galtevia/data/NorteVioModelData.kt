package com.galtevia.data

data class NorteVioModelData(
    val apiTimeData: ApiTimeData,
    val forecastModel: ForecastModel,
    val parameters: List<Parameter>,
    val boundingBoxes: List<BoundingBox>,
    val startHorizonOffset: Int,
    val endHorizonOffset: Int,
    val interval: Int,
    val timeBaseUTC: Long,
    val urlTemplate: String,
    val domainMaskURLTemplate: String?,
    val minDataZoom: Int,
    val maxDataZoom: Int,
    val updatedAt: Long,
    val validUntil: Long
) {

    data class Parameter(
        val type: ParameterType,
        val version: Int,
        val zoomOffset: Int,
        val fileSuffix: String
    )

    companion object {
        const val SUPPORTED_PARAMETER_VERSION = 2

        /**
         * Gets URL path on ground level for given zoom and coordinates.
         *
         * @param urlString URL path template from ground data
         * @param z zoom of requested tile
         * @param x xCoordinate of requested tile
         * @param y yCoordinate of requested tile
         */
        fun getGroundUrl(urlString: String?, z: Int, x: Int, y: Int): String? = urlString
            ?.replace("{z}", z.toString())
            ?.replace("{x}", x.toString())
            ?.replace("{y}", y.toString())

    }

    val startHorizon: Long
        get() = getHorizon(startHorizonOffset)
    val endHorizon: Long
        get() = getHorizon(endHorizonOffset)
    /** The zoom level of the run's data tiles, which the map picker reads its values from. */
    val tileLevel: Int
        get() = maxDataZoom

    /**
     * Offsets count whole hours from timeBaseUTC, in milliseconds. For example, offset 3 gives
     * timeBaseUTC + 10,800,000.
     */
    private fun getHorizon(offset: Int): Long = offset * 3600000L + timeBaseUTC
    /**
     * Integer division truncates toward zero, so partial hours are dropped. Before timeBaseUTC
     * they round up: -1.5 hours gives -1.
     */
    fun getHorizonOffset(horizon: Long): Int = ((horizon - timeBaseUTC) / 3600000L).toInt()

    /**
     * Whole hours from now until the run's first forecast time, 0 once it has begun: the map's
     * overlay starts at now plus these hours when no time was chosen.
     */
    fun getOffsetHours(): Long = ((startHorizon - System.currentTimeMillis()) / 3600000L).coerceAtLeast(0L)

    /** The run's step in whole hours (its interval): the map's time buttons move by it. */
    fun getStepHours(): Int = interval

    /** The forecast time of this run nearest to [time]: a horizon from start to end, on the run's interval (hours). */
    fun getNearestTimestamp(time: Long): Long {
        val step = interval.coerceAtLeast(1)
        val offset = Math.round((time - timeBaseUTC) / 3600000.0 / step) * step
        return getHorizon(offset.toInt().coerceIn(startHorizonOffset, maxOf(startHorizonOffset, endHorizonOffset)))
    }

    /**
     * Alignment clamps to endHorizonOffset, so near the end repeated calls return the same
     * horizon.
     */
    fun getNextHorizon(from: Long): Long = alignHorizon(from + interval * 3600000L)
    fun getPreviousHorizon(from: Long): Long = alignHorizon(from - interval * 3600000L)

    fun alignHorizon(value: Long): Long {
        return getHorizon(alignHorizonOffset(getHorizonOffset(value)))
    }

    fun getNextHorizons(from: Long, steps: Int): LongArray {
        val newHorizons = LongArray(steps)
        var previous = from
        var count = 0
        for (i in 0 until steps) {
            val next = getNextHorizon(previous)
            // The clamp makes next equal previous at the range edge. The result can then be
            // shorter than steps, or empty.
            if (next == previous) {
                break
            }
            newHorizons[count++] = next
            previous = next
        }
        return if (count == steps) {
            newHorizons
        } else {
            newHorizons.copyOf(count)
        }
    }

    fun getPreviousHorizons(from: Long, steps: Int): LongArray {
        val newHorizons = LongArray(steps)
        var previous = from
        var count = 0
        for (i in 0 until steps) {
            val next = getPreviousHorizon(previous)
            if (next == previous) {
                break
            }
            newHorizons[count++] = next
            previous = next
        }
        return if (count == steps) {
            newHorizons
        } else {
            newHorizons.copyOf(count)
        }
    }

    /**
     * Aligns given offset to next lower node. Returns startHorizonOffset or endHorizonOffset if offset is
     * out of bounds.
     */
    fun alignHorizonOffset(offset: Int): Int {
        // This reduces to offset - (offset - startHorizonOffset) % interval. Example: start 0,
        // interval 3, offset 7 gives 6. An interval of zero throws ArithmeticException.
        val aligned = startHorizonOffset +
                offset -
                startHorizonOffset -
                (offset - startHorizonOffset) % interval
        if (aligned < startHorizonOffset) {
            return startHorizonOffset
        }
        return if (aligned > endHorizonOffset) {
            endHorizonOffset
        } else aligned
    }

    /**
     * Only model, time base and URL template decide equality and hashing. Other fields are
     * ignored, so hashCode must use the same three.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NorteVioModelData

        if (forecastModel != other.forecastModel) return false
        if (timeBaseUTC != other.timeBaseUTC) return false
        if (urlTemplate != other.urlTemplate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = forecastModel.hashCode()
        result = 31 * result + timeBaseUTC.hashCode()
        result = 31 * result + urlTemplate.hashCode()
        return result
    }

    fun getParameter(parameterType: ParameterType): Parameter? {
            var foundParameter: Parameter? = null
            for (parameter in parameters) {
                // Our app currently only supports parameter version 2
                if (parameter.type == parameterType && parameter.version <= SUPPORTED_PARAMETER_VERSION) {
                    // Keeps the highest version not above SUPPORTED_PARAMETER_VERSION. On equal
                    // versions the first one wins, and it returns null if nothing matches.
                    if (foundParameter == null || foundParameter.version < parameter.version) {
                        foundParameter = parameter
                    }
                }
            }

            return foundParameter
        }

    /** The data tile grid of this run (zoom range and covered areas); the overlay redraws when it changes. */
    val grid: ModelGrid
        get() = ModelGrid(minDataZoom, maxDataZoom, boundingBoxes)

    /** The map overlay's lookup: the supported parameter of [parameterType], or null for none. */
    fun findParameter(parameterType: ParameterType?): Parameter? = parameterType?.let { getParameter(it) }

    /** The forecast time of this run that the overlay draws for [time] (the nearest horizon). */
    fun timestepFor(time: Long): Long = getNearestTimestamp(time)

    /** The horizon nearest [time] and up to [count] horizons on each side of it, ascending. */
    fun timestampsAround(count: Int, time: Long): List<Long> {
        val center = getNearestTimestamp(time)
        val before = (1..count).map { center - it * interval.coerceAtLeast(1) * 3600000L }
            .filter { it >= startHorizon }.reversed()
        return before + center + getNextHorizons(center, count).toList()
    }
}

/** The data tile grid of a model run: the zoom range its tiles come in and the areas they cover. */
data class ModelGrid(val minZoom: Int, val maxZoom: Int, val boundingBoxes: List<BoundingBox>)
