package com.galtevia.news

import io.reactivex.rxjava3.functions.Action

/**
 * Action hiding the news progress indicator once loading completes.
 */
class HideProgressRunnable(
        private val fragment: FragmentNews
) : Action {

    /**
     * Uses the same key as loadNews, so it hides the indicator shown there.
     */
    override fun run() {
        fragment.progressIndicator.hide("PROGESS_KEY_NEWS")
    }
}
