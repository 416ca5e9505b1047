/*
 * Announcement whose validity, first-start flag and buttons are set at construction. Its factory
 * builds the button list from flags. getContentUrl adds an optional beta marker and a language
 * suffix to the base URL. Languages outside the supported set fall back to English.
 */
package com.galtevia.data.announcement

import java.util.Locale

/**
 * Announcement object for local announcements.
 */
class LocalAnnouncement(id: String, contentUrl: String, validFor: String,
                        showOnlyOnFirstStartAfterUpdate: Boolean, announcementButtons: List<AnnouncementButton>)
    : Announcement(id, contentUrl) {

    init {
        // Runs after Announcement's constructor, so it fills the inherited fields and appends to
        // the inherited button list, which starts empty.
        this.validFor = validFor
        isShowOnlyOnFirstStartAfterUpdate = showOnlyOnFirstStartAfterUpdate
        this.announcementButtons.addAll(announcementButtons)
    }

    fun getContentUrl(locale: Locale, isBeta: Boolean): String {
        val lang = locale.language
        val addBeta = if (isBeta) "-beta" else ""
        // For example, base "u" with German and beta gives "u-beta-de". Japanese without beta
        // gives "u-en".
        val langAddendum = if (LANG_API_SUPPORTED.contains(lang)) {
            "$addBeta-${locale.language}"
        } else {
            // fallback with english
            "$addBeta-${Locale.ENGLISH.language}"
        }
        // With two plain %s arguments this equals simple concatenation; Locale.US only fixes the
        // formatting locale.
        return String.format(Locale.US, "%s%s", contentUrl, langAddendum)
    }

    companion object {
        private const val serialVersionUID = -3383560823488014060L

        private val LANG_API_SUPPORTED: HashSet<String> = HashSet(listOf("en", "de", "fr", "it",
            "nl", "es", "pt"))

        fun instanceOf(
            id: String,
            contentUrl: String,
            validFor: String,
            showOnlyOnFirstStartAfterUpdate: Boolean,
            buttonCaption: String,
            showRateButton: Boolean,
            showPlusUpsellButton: Boolean
        ): LocalAnnouncement {
            // Buttons go in a fixed order: close with the given caption first, then plus upsell,
            // then rate, each of the last two only when its flag is set. The upsell button equals
            // ANNOUNCEMENT_BUTTON_PLUS_UPSELL as a data-class value.
            val announcementButtons: MutableList<AnnouncementButton> = ArrayList()
            announcementButtons.add(
                AnnouncementButton(AnnouncementButton.ACTION_CLOSE, buttonCaption, null, true)
            )

            if (showPlusUpsellButton) {
                announcementButtons.add(
                    AnnouncementButton(
                        AnnouncementButton.PLUS_UPDATE, "#plusupsell", null, false
                    )
                )
            }

            if (showRateButton) {
                announcementButtons.add(
                    AnnouncementButton(
                        AnnouncementButton.ACTION_RATE, "#rateus", null, false
                    )
                )
            }

            return LocalAnnouncement(
                id,
                contentUrl,
                validFor,
                showOnlyOnFirstStartAfterUpdate,
                announcementButtons
            )
        }
    }
}
