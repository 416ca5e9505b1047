package model

import java.util.Date

/** A news article: its title, its date and its content (HTML). */
data class NewsItem(
    val id: String?,
    val title: String?,
    val date: Date?,
    val content: String?
)
