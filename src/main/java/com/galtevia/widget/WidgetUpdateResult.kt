package com.galtevia.widget

import com.galtevia.api.exception.GalteviaException

/** How one widget refresh ended: its status and, when it failed, the error. */
data class WidgetUpdateResult(val status: WidgetUpdateStatus, val exception: GalteviaException?) {

    /** Results merge left to right: the first failure stays, a success gives way to the next result. */
    fun merge(other: WidgetUpdateResult): WidgetUpdateResult =
        if (status == WidgetUpdateStatus.SUCCESS) other else this

    companion object {
        @JvmStatic
        fun success(): WidgetUpdateResult = WidgetUpdateResult(WidgetUpdateStatus.SUCCESS, null)
    }
}

/** The worker turns SUCCESS, FAIL and FAIL_RETRY into WorkManager's success, failure and retry, by ordinal. */
enum class WidgetUpdateStatus {
    SUCCESS,
    FAIL,
    FAIL_RETRY
}
