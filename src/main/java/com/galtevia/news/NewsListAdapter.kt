/*
 * Renders each news item as a row with its title, a full date with a short time, and a plain-text
 * preview of its content. getView reuses recycled rows through a ViewHolder stored in the view's
 * tag. This means the three TextView lookups happen only once per inflated row.
 */
package com.galtevia.news

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.galtevia.R
import java.text.DateFormat
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.min
import model.NewsItem

/**
 * List for showing titles and release dates of news articles.
 *
 */
class NewsListAdapter(
    context: Context
) : ArrayAdapter<Any?>(context, 0) {

    internal class ViewHolder {
        var title: TextView? = null
        var content: TextView? = null
        var date: TextView? = null
    }

    private val inflater : LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val entry: ViewHolder
        if (convertView == null) {
            view = inflater.inflate(R.layout.list_item_news, parent, false)
            entry = ViewHolder()
            entry.date = view.findViewById(R.id.date)
            entry.title = view.findViewById(R.id.title)
            entry.content = view.findViewById(R.id.content)
            view.tag = entry
        } else {
            view = convertView
            // A recycled row carries the ViewHolder that was tagged on it when it was inflated.
            entry = view.tag as ViewHolder
        }

        val newsItem = getItem(position) as NewsItem?

        if (newsItem != null) {
            entry.run {
                apply { title?.text = newsItem.title }
                apply {
                    date?.run {
                        // A new formatter is made for each row, using the device's default time
                        // zone and locale.
                        DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT)
                                .run {
                                    timeZone = TimeZone.getDefault()
                                    text = format(newsItem.date)
                                }
                    }
                }
                apply {
                    // The preview removes img tags, keeps at most 250 characters and then turns
                    // the remaining markup into plain text. For example, '<p>Hi<img
                    // src="a.png">there</p>' becomes '<p>Hithere</p>' and then 'Hithere'. The
                    // 250-character count includes markup, so the visible text can be shorter.
                    // Null content gives an empty preview.
                    content?.text = newsItem.content?.let { newsContent ->
                        // strip images from the preview
                        Pattern.compile("(<(/)img>)|(<img.+?>)")
                                .matcher(newsContent)
                                .replaceAll("")
                                .run {
                                    substring(0, min(length, 250)) }
                                .run {
                                    Html.fromHtml(this).toString() }
                    } ?: ""
                }
            }
        }

        return view
    }
}
