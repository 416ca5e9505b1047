/*
 * Shows one news item as HTML in a WebView. onCreate reads the title and content from the
 * navigation arguments, and onResume uses the title for the fragment's title. onViewCreated wraps
 * both strings in a small HTML page and loads it.
 */
package com.galtevia.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.BaseFragment
import com.galtevia.R
import com.galtevia.billing.ContentWebViewClient

/**
 * Fragment for displaying galtevia news content.
 *
 */
class FragmentNewsContent : BaseFragment() {

    lateinit var contentTitle: String
    lateinit var content: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and fromBundle
        // throws when either key is absent or null.
        val bundle = requireArguments()
        contentTitle = FragmentNewsContentArgs.fromBundle(bundle).title
        content = FragmentNewsContentArgs.fromBundle(bundle).content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            inflater.inflate(R.layout.fragment_news_content, container, false)
        } catch (e: Exception) {
            null
        }
    }

    override fun onResume() {
        super.onResume()
        title = contentTitle
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content string is placed in the body as markup, so its tags render. The style rule
        // limits images to the WebView's width.
        val htmlData = "<!DOCTYPE html><html>" +
                "<head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
                "<style type=\"text/css\">img {    max-width: 100%;}</style>" +
                "<title>" + contentTitle + "</title>" +
                "</head>" +
                "<body>" + content + "</body>" +
                "</html>"

        view.findViewById<WebView?>(R.id.web_view)?.apply {
            webViewClient = ContentWebViewClient(this@FragmentNewsContent)
            isVerticalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            loadDataWithBaseURL(null, htmlData,  "text/html", "UTF-8", null)
            // Colour 0 is fully transparent, so the fragment's background shows behind the page.
            setBackgroundColor(0)
        }
    }
}
