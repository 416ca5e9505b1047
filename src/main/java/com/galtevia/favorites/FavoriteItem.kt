package com.galtevia.favorites

import com.galtevia.data.FavoriteCellData
import com.galtevia.data.MicroAnnouncement

/** A row of the favorites list: the welcome card, a favorite spot or an announcement. */
data class FavoriteItem(
    val isWelcomeMessage: Boolean,
    val favoriteCellData: FavoriteCellData?,
    val microAnnouncement: MicroAnnouncement?,
)
