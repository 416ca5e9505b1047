/*
 * Shows the news list and opens an item when it is tapped. onViewCreated builds the adapter, list,
 * empty view and progress indicator. Each onResume logs the screen view and calls loadNews, so the
 * list is fetched again whenever the fragment returns to the foreground. loadNews runs
 * newsService.fetchNews on the IO scheduler, fills the adapter on the main thread and hides the
 * progress indicator on success, error and completion.
 */
package com.galtevia.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.base.BaseFragment
import com.galtevia.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import model.NewsItem
import ui.ProgressIndicator
import unnamed.ScreenInfo

/**
 * Fragment for displaying galtevia news.
 *
 */
class FragmentNews : BaseFragment() {

    /**
     * These four fields are set in onViewCreated, which runs before onStart and onResume, the
     * first callbacks that use them.
     */
    lateinit var adapter: NewsListAdapter
    lateinit var listView: ListView
    lateinit var emptyView: View
    lateinit var progressIndicator: ProgressIndicator

    /**
     * Init and starts listing titles for news in ListView.
     */
    fun loadNews() {
        // The hide calls below and in HideProgressRunnable use this same key, so show and hide
        // must stay in step.
        progressIndicator.show(300, "PROGESS_KEY_NEWS")
        val news = Observable.fromCallable { newsService.fetchNews() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = LambdaObserver<List<NewsItem>>(
                { newsItems: List<NewsItem> ->
                    adapter.clear()
                    adapter.addAll(newsItems)
                    if (adapter.count == 0) {
                        emptyView.visibility = View.VISIBLE
                        listView.emptyView = emptyView
                    }
                    // On success the key is hidden here and hidden again by HideProgressRunnable
                    // when the Observable completes.
                    progressIndicator.hide("PROGESS_KEY_NEWS")
                },
                { error: Throwable ->
                    progressIndicator.hide("PROGESS_KEY_NEWS")
                    // An error only hides the indicator and prints the trace, so the list keeps
                    // whatever it showed before.
                    error.printStackTrace()
                },
                HideProgressRunnable(this),
                Functions.emptyConsumer()
        )
        news.subscribe(observer)
        // LambdaObserver is a Disposable, and adding it to compositeDisposable places the running
        // fetch with the fragment's other subscriptions so it can be disposed with them.
        compositeDisposable.add(observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onStart() {
        progressIndicator.reset()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.screenName = "News"
        analyticsService.logScreenView(this, "News", ScreenInfo.OTHER, null)
        loadNews()
        title = getString(R.string.app_news)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = NewsListAdapter(requireActivity())
        listView = view.findViewById(R.id.list)
        emptyView = view.findViewById(R.id.empty)
        listView.apply {
            adapter = this@FragmentNews.adapter
            onItemClickListener = NewsItemClickListener(this@FragmentNews)
        }
        val progressBar = view.findViewById<View>(R.id.progress)
        progressIndicator = ProgressIndicator(progressBar)
    }
}
