package com.galtevia.data

import java.util.Locale

data class FloatingAnnouncementButton(
    val caption: String,
    val action: String
) {

    /**
     * Matches CLOSE in any letter case, using US casing rules.
     */
    fun isCloseButton(): Boolean {
        return action.uppercase(Locale.US) == "CLOSE"
    }

}
