/*
 * Pairs a button caption with an action string; the close check ignores letter case, using US
 * locale rules.
 */
package com.galtevia.data

import java.util.Locale

data class MicroAnnouncementButton(
        val caption: String,
        val action: String
)
{
    fun isCloseButton(): Boolean {
        return action.uppercase(Locale.US) == "CLOSE"
    }
}
