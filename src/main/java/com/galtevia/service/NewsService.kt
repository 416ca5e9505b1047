package com.galtevia.service

import com.galtevia.api.LanguageHelper
import com.galtevia.data.HttpResponse
import io.reactivex.rxjava3.schedulers.Schedulers
import model.NewsItem
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.IsoDateParser

/** The app's news from the server (v2/news/), in the app's language, newest first. */
class NewsService(private val apiClient: ApiClient) {

    /** Loads the news; blocks, so it runs off the main thread. A failed request throws its error. */
    fun fetchNews(): List<NewsItem> {
        val result = apiClient.getUncached("v2/news/?lang=" + LanguageHelper.appLanguage(), Schedulers.trampoline()).blockingGet()
        result.exception?.let { throw it }
        val response = result.data as HttpResponse
        val news = JSONObject(response.body).getJSONArray("news")
        return (0 until news.length()).map { i ->
            val item = news.getJSONObject(i)
            NewsItem(
                item.optString("id", null),
                item.optString("title", null),
                item.optString("date", null)?.let { IsoDateParser.parseIso8601(it, true).time },
                item.optString("content", null)
            )
        }
    }
}
