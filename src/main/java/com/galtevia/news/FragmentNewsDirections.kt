/*
 * Describes the navigation from the news list to the content screen, carrying two string
 * arguments.
 */
package com.galtevia.news

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galtevia.R

class FragmentNewsDirections {

    internal data class ActionFragmentNewsToFragmentNewsContent(
            val title: String,
            val content: String
    ): NavDirections {
        override val actionId: Int = R.id.action_fragment_news_to_fragment_news_content

        /**
         * A new Bundle is built on each read, using the keys that
         * FragmentNewsContentArgs.fromBundle expects.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", title)
                result.putString("content", content)
                return result
            }
    }
}
