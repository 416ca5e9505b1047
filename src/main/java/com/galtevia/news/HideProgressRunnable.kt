package com.galtevia.news

import td.a_2

/**
 * Action hiding the news progress indicator once loading completes.
 */
class HideProgressRunnable(
        private val fragment: FragmentNews
) : a_2 {

    /**
     * Uses the same key as loadNews, so it hides the indicator shown there.
     */
    override fun run() {
        fragment.progressIndicator.hide("PROGESS_KEY_NEWS")
    }
}
