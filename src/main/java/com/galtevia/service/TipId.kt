package com.galtevia.service

/** Tips shown in a list until dismissed. STANDARD_FAVORITES: the welcome card above the favorites. */
enum class TipId { STANDARD_FAVORITES }
