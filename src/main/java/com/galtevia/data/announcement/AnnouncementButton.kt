/*
 * One announcement button: an action code, a caption, an optional delay and a fill style. Its kind
 * comes from comparing the action with the constants below. The caption stays private, and text
 * exposes at most its first 20 characters.
 */
package com.galtevia.data.announcement

import java.io.Serializable
import kotlin.math.min

data class AnnouncementButton(val action: String,
                              private val caption: String,
                              val delay: String?,
                              val isFilled: Boolean) : Serializable {
    val text: String
        get() = caption.substring(0, min(caption.length,20))

    val isRateButton: Boolean
        get() = ACTION_RATE == action

    val isDelayButton: Boolean
        get() = ACTION_SHOW_AGAIN == action && delay != null

    val isDismissButton: Boolean
        get() = ACTION_CLOSE == action

    val isPlusUpdateButton: Boolean
        get() = PLUS_UPDATE == action

    companion object {
        private const val serialVersionUID = -740785939502521662L
        const val ACTION_CLOSE = "CLOSE"
        const val ACTION_RATE = "RATE"
        private const val ACTION_SHOW_AGAIN = "SHOW_AGAIN"
        const val PLUS_UPDATE = "PLUS_UPDATE"
        private const val MAX_BUTTON_TEXT_LENGTH = 20
        /**
         * Shared default buttons. As data-class values, they equal any button built with the same
         * four arguments.
         */
        val ANNOUNCEMENT_BUTTON_CLOSE = AnnouncementButton(ACTION_CLOSE, "#close", null, true)
        val ANNOUNCEMENT_BUTTON_PLUS_UPSELL = AnnouncementButton(
            PLUS_UPDATE, "#plusupsell", null, false
        )
    }
}
