/*
 * Handles taps on the news list by logging a detail screen view and then navigating to the content
 * screen with the tapped item's title and content.
 */
package com.galtevia.news

import android.view.View
import android.widget.AdapterView
import androidx.navigation.Navigation
import model.NewsItem
import unnamed.ScreenInfo

class NewsItemClickListener(
        private val fragment: FragmentNews
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // If the row is not a NewsItem, both arguments become empty strings and the navigation
        // still happens.
        val newsItem = parent.adapter.getItem(position) as? NewsItem
        fragment.apply {
            analyticsService.logScreenView(this, "News/Detail", ScreenInfo.OTHER, null)
            val directions = FragmentNewsDirections.ActionFragmentNewsToFragmentNewsContent(
                    newsItem?.title ?: "", newsItem?.content ?: "")
            Navigation.findNavController(listView).navigate(directions)
        }
    }
}
