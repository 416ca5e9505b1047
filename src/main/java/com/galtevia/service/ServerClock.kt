package com.galtevia.service

import unnamed.ApiClient

/**
 * The time on the server's clock: the device time corrected by the offset the API client measured
 * from the Date header of the last response; null before any response came.
 */
class ServerClock(private val apiClient: ApiClient) {
    val serverTime: Long?
        get() = apiClient.serverTimeOffset.value.value?.let { System.currentTimeMillis() + it }
}
