package com.galtevia.data

import com.galtevia.api.exception.GalteviaException

data class ApiResult<T : Any?>(
    val apiTimeData: ApiTimeData = ApiTimeData(),
    val data: T? = null,
    val exception: GalteviaException? = null
) {
    /**
     * Default-mask form of the Java callers: bit 1 gives default time data, bit 2 null data; the
     * exception is always null.
     */
    constructor(apiTimeData: ApiTimeData?, data: T?, defaults: Int) : this(
        if (defaults and 1 != 0 || apiTimeData == null) ApiTimeData() else apiTimeData,
        if (defaults and 2 != 0) null else data,
        null
    )

    /** The Java callers' names for data and exception. */
    fun getDataValue(): T? = data

    fun getError(): GalteviaException? = exception

    fun getTimeData(): ApiTimeData = apiTimeData

    /** The server's answer when it refused the request (a 4xx the client hands on as data), else null. */
    fun getHttpError(): HttpResponse? = (data as? HttpResponse)?.takeUnless { it.isSuccessful }

    companion object {
        /** Writes and reads a result with its data (written with [dataSerializer]) in the JSON caches. */
        @JvmStatic
        fun <T> serializer(dataSerializer: kotlinx.serialization.KSerializer<T>): kotlinx.serialization.KSerializer<ApiResult<T>> =
            ApiResultJsonSerializer(dataSerializer)

        /**
         * Keeps the time data and exception of result and replaces only its data with list.
         */
        @JvmStatic
        fun <T : Any?> withData(result: ApiResult<*>, list: T?): ApiResult<T> =
            ApiResult(result.apiTimeData, list, result.exception)

        /**
         * Carries default time data, which is already expired.
         */
        fun <T : Any?> ofError(e: GalteviaException?): ApiResult<T> = error(e)

        fun <T : Any?> replaceData(apiResult: ApiResult<*>, data: T?): ApiResult<T> =
            ApiResult(apiResult.apiTimeData, data, apiResult.exception)

        /**
         * Carries default time data, which is already expired.
         */
        fun <T : Any?> error(e: GalteviaException?): ApiResult<T> {
            return ApiResult(exception = e)
        }

        fun <T : Any?> from(apiResult: ApiResult<T>, data: T?): ApiResult<T> {
            return ApiResult(apiResult.apiTimeData, data, apiResult.exception)
        }

        fun <T : Any?> success(apiTimeData: ApiTimeData, data: T): ApiResult<T> {
            return ApiResult(apiTimeData = apiTimeData, data = data)
        }
    }

    /***
     * Preserves last successful information and data, and updates error with most recent.
     */
    fun merge(newer: ApiResult<T>): ApiResult<T> {
        val apiTimeData: ApiTimeData
        var data: T? = data

        // Data and its time data move together. A newer result without data keeps the older data
        // and timestamps, so a failed refresh still has the last good values.
        if (newer.data != null) {
            apiTimeData = newer.apiTimeData
            data = newer.data
        } else {
            apiTimeData = this.apiTimeData
        }

        // The newest exception wins. A newer result with no exception keeps the older one, so an
        // earlier error outlives a later success.
        val exception: GalteviaException? = newer.exception ?: this.exception

        return ApiResult(apiTimeData, data, exception)
    }
}
